/*
 * Collects profile details (city, university, specialty, age and gender) when the user taps the
 * sign-up button. It validates them and sends them as a profile update through
 * RetrofitWebServices. The activity is its own response listener: any successful answer opens
 * MainActivity, and any failure shows a generic toast.
 */
package com.apps.dacodes.exane.activities;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Pair;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.apps.dacodes.exane.AppController;
import com.apps.dacodes.exane.R;
import com.apps.dacodes.exane.databinding.ActivityUserInfoBinding;
import com.apps.dacodes.exane.utils.ExaneUtils;
import com.apps.dacodes.exane.utils.RetrofitWebServices;

public class UserInfoActivity extends AppCompatActivity implements View.OnClickListener, RetrofitWebServices.DefaultResponseListeners{

    private static final String LOG_TAG = UserInfoActivity.class.getSimpleName();
    ActivityUserInfoBinding binding;
    Context mContext;

    AppController appController;

    RetrofitWebServices rws;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_user_info);
        mContext = this;

        appController = (AppController) getApplication();

        binding.singup.setOnClickListener(this);
        rws = new RetrofitWebServices(LOG_TAG,mContext,this,appController);
        String[] genderList = {getString(R.string.man), getString(R.string.woman), getString(R.string.others)};
        binding.gender.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_item, genderList));
    }

    @Override
    public void onClick(View v) {
        // validateUpdate returns a success flag and a message; on failure the message is shown as
        // a toast and nothing is sent.
        Pair<Boolean,String> pair = ExaneUtils.validateUpdate(binding.city.getText().toString(), binding.university.getText().toString(), binding.specialty.getText().toString(), binding.age.getText().toString());

        if(pair.first){
            String specialty = binding.specialty.getText().toString();
            String university = binding.university.getText().toString();
            String city = binding.city.getText().toString();
            // The id is the one AppController holds, which the log-in in StartActivity sets.
            int id = appController.getId();
            // The spinner order man, woman, others becomes codes 1, 2 and 3; selecting woman at
            // position 1 sends 2.
            int gender = binding.gender.getSelectedItemPosition()+1;
            // The age text is parsed as an integer and sent as age_range.
            int age_range = Integer.parseInt(binding.age.getText().toString());

            rws.updateProfile(id, city, university, gender, specialty, age_range);

        } else {
            Toast.makeText(mContext, pair.second, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onResponse(int responseType, String Url, Object objResponse) {
        // The response type isn't checked, so any answer from the update counts as success.
        startActivity(new Intent(UserInfoActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public void onFailError(int responseType, int responseCode, String errorMessage) {
        Toast.makeText(this,"Ha ocurrido un problema, intenta m\u00e1s tarde",Toast.LENGTH_SHORT).show();
    }
}
