/*
 * Maps layout resources to their generated data binding classes for the Android data binding
 * framework. A static table turns each R.layout id into a small local constant. getDataBinder
 * switches on that constant, checks the root view's tag against the expected "layout/<name>_0"
 * string and builds the matching binding. getLayoutId runs the other way, from tag to layout id,
 * and convertBrIdToString names binding variable ids; both go through lazily loaded holder
 * classes. collectDependencies hands the framework the library mapper it should also consult.
 */
package com.apps.dacodes.exane;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.apps.dacodes.exane.databinding.ActivityFaqBindingImpl;
import com.apps.dacodes.exane.databinding.ActivityQuestionBindingImpl;
import com.apps.dacodes.exane.databinding.ActivityRecoveryPasswordBindingImpl;
import com.apps.dacodes.exane.databinding.ActivityTutoBindingImpl;
import com.apps.dacodes.exane.databinding.ActivityUserInfoBindingImpl;
import com.apps.dacodes.exane.databinding.ActivityWebSitesBindingImpl;
import com.apps.dacodes.exane.databinding.FragmentExtraBindingImpl;
import com.apps.dacodes.exane.databinding.FragmentHomeBindingImpl;
import com.apps.dacodes.exane.databinding.FragmentProfileBindingImpl;
import com.apps.dacodes.exane.databinding.FragmentTop10BindingImpl;
import com.apps.dacodes.exane.databinding.FragmentTop50BindingImpl;
import com.apps.dacodes.exane.databinding.FragmentTopBindingImpl;
import com.apps.dacodes.exane.databinding.FragmentViewMoreBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key. getDataBinder
     * relies on that 0 to mean the layout is not handled here, so no constant may be 0.
     */
    private static final int LAYOUT_ACTIVITYFAQ = 1;

    private static final int LAYOUT_ACTIVITYQUESTION = 2;

    private static final int LAYOUT_ACTIVITYRECOVERYPASSWORD = 3;

    private static final int LAYOUT_ACTIVITYTUTO = 4;

    private static final int LAYOUT_ACTIVITYUSERINFO = 5;

    private static final int LAYOUT_ACTIVITYWEBSITES = 6;

    private static final int LAYOUT_FRAGMENTEXTRA = 7;

    private static final int LAYOUT_FRAGMENTHOME = 8;

    private static final int LAYOUT_FRAGMENTPROFILE = 9;

    private static final int LAYOUT_FRAGMENTTOP = 10;

    private static final int LAYOUT_FRAGMENTTOP10 = 11;

    private static final int LAYOUT_FRAGMENTTOP50 = 12;

    private static final int LAYOUT_FRAGMENTVIEWMORE = 13;

    /**
     * Capacity 13 matches the thirteen layouts put below; the table is filled once, when the class
     * loads.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.apps.dacodes.exane.R.layout.activity_faq, LAYOUT_ACTIVITYFAQ);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.apps.dacodes.exane.R.layout.activity_question, LAYOUT_ACTIVITYQUESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.apps.dacodes.exane.R.layout.activity_recovery_password, LAYOUT_ACTIVITYRECOVERYPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.apps.dacodes.exane.R.layout.activity_tuto, LAYOUT_ACTIVITYTUTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.apps.dacodes.exane.R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.apps.dacodes.exane.R.layout.activity_web_sites, LAYOUT_ACTIVITYWEBSITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.apps.dacodes.exane.R.layout.fragment_extra, LAYOUT_FRAGMENTEXTRA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.apps.dacodes.exane.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.apps.dacodes.exane.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.apps.dacodes.exane.R.layout.fragment_top, LAYOUT_FRAGMENTTOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.apps.dacodes.exane.R.layout.fragment_top10, LAYOUT_FRAGMENTTOP10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.apps.dacodes.exane.R.layout.fragment_top50, LAYOUT_FRAGMENTTOP50);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.apps.dacodes.exane.R.layout.fragment_view_more, LAYOUT_FRAGMENTVIEWMORE);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // Example: R.layout.fragment_home maps to 8 and reaches the fragment_home case. Any layout
        // not in the table gives 0 and falls through to the final return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is the layout marker on the root view; a view inflated without it cannot be
            // matched to a binding and throws.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYFAQ: {
                    // Each case accepts only the exact tag string for its layout. A mismatched
                    // tag, such as one from another layout, throws IllegalArgumentException
                    // instead of building a binding over the wrong view tree.
                    if ("layout/activity_faq_0".equals(tag)) {
                        return new ActivityFaqBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_faq is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYQUESTION: {
                    if ("layout/activity_question_0".equals(tag)) {
                        return new ActivityQuestionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_question is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRECOVERYPASSWORD: {
                    if ("layout/activity_recovery_password_0".equals(tag)) {
                        return new ActivityRecoveryPasswordBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_recovery_password is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTUTO: {
                    if ("layout/activity_tuto_0".equals(tag)) {
                        return new ActivityTutoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_tuto is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYUSERINFO: {
                    if ("layout/activity_user_info_0".equals(tag)) {
                        return new ActivityUserInfoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWEBSITES: {
                    if ("layout/activity_web_sites_0".equals(tag)) {
                        return new ActivityWebSitesBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_web_sites is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTEXTRA: {
                    if ("layout/fragment_extra_0".equals(tag)) {
                        return new FragmentExtraBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_extra is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHOME: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new FragmentHomeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPROFILE: {
                    if ("layout/fragment_profile_0".equals(tag)) {
                        return new FragmentProfileBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTOP: {
                    if ("layout/fragment_top_0".equals(tag)) {
                        return new FragmentTopBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_top is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTOP10: {
                    if ("layout/fragment_top10_0".equals(tag)) {
                        return new FragmentTop10BindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_top10 is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTOP50: {
                    if ("layout/fragment_top50_0".equals(tag)) {
                        return new FragmentTop50BindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_top50 is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTVIEWMORE: {
                    if ("layout/fragment_view_more_0".equals(tag)) {
                        return new FragmentViewMoreBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_view_more is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layouts absent from the lookup table, telling the caller that this
        // mapper has no binding for them.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        // Multi-root variant: a null or empty array returns null before any lookup, so views[0]
        // below is always present.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root's tag is checked; a null tag throws just as in the single-view
            // method.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that does not throw ends here with null, whatever the layout id.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0 rather than failing, the same value an unknown tag gets.
        if (tag == null) {
            return 0;
        }
        // Example: "layout/fragment_top10_0" yields R.layout.fragment_top10. A tag missing from
        // the map yields null, which the next line turns into 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for ids it lacks, so only 0 resolves, to "_all"; the result
        // is passed on unchecked.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 for the single dependency added next. The framework can consult the returned
        // mappers for layouts this one does not know.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Nested holder class: Java initializes it, running its static block, only on the first use of
     * sKeys. The table is therefore built the first time convertBrIdToString runs.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * Built lazily like InnerBrLookup, on the first getLayoutId call with a non-null tag. Its keys
     * must match the tag strings tested in getDataBinder, so renaming a layout means changing both
     * places.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

        static {
            sKeys.put("layout/activity_faq_0", com.apps.dacodes.exane.R.layout.activity_faq);
            sKeys.put("layout/activity_question_0", com.apps.dacodes.exane.R.layout.activity_question);
            sKeys.put("layout/activity_recovery_password_0", com.apps.dacodes.exane.R.layout.activity_recovery_password);
            sKeys.put("layout/activity_tuto_0", com.apps.dacodes.exane.R.layout.activity_tuto);
            sKeys.put("layout/activity_user_info_0", com.apps.dacodes.exane.R.layout.activity_user_info);
            sKeys.put("layout/activity_web_sites_0", com.apps.dacodes.exane.R.layout.activity_web_sites);
            sKeys.put("layout/fragment_extra_0", com.apps.dacodes.exane.R.layout.fragment_extra);
            sKeys.put("layout/fragment_home_0", com.apps.dacodes.exane.R.layout.fragment_home);
            sKeys.put("layout/fragment_profile_0", com.apps.dacodes.exane.R.layout.fragment_profile);
            sKeys.put("layout/fragment_top_0", com.apps.dacodes.exane.R.layout.fragment_top);
            sKeys.put("layout/fragment_top10_0", com.apps.dacodes.exane.R.layout.fragment_top10);
            sKeys.put("layout/fragment_top50_0", com.apps.dacodes.exane.R.layout.fragment_top50);
            sKeys.put("layout/fragment_view_more_0", com.apps.dacodes.exane.R.layout.fragment_view_more);
        }
    }
}
