/*
 * Static helpers for the registration, email and profile-update forms, plus one that colours the
 * status bar. Each validator returns a Pair of a success flag and a Spanish message for the user.
 * The message is empty on success and describes the first failed check otherwise.
 */
package com.apps.dacodes.exane.utils;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;
import android.util.Patterns;
import android.view.Window;
import android.view.WindowManager;

public class ExaneUtils {

	/**
	 * Checks run in order and stop at the first failure, so the user sees one message: name, then
	 * any empty field, email format, password length and finally password equality.
	 */
	public static Pair<Boolean, String> validateRegister(String name, String email, String last_name, String age, String country, String pass, String confirm) {

		if (TextUtils.isEmpty(name))
			return new Pair<>(false, "El nombre es un campo obligatorio");

		if (TextUtils.isEmpty(last_name) || TextUtils.isEmpty(age) || TextUtils.isEmpty(country)
				|| TextUtils.isEmpty(email) || TextUtils.isEmpty(pass) || TextUtils.isEmpty(confirm))
			return new Pair<>(false, "Todavía quedan Campos restantes por llenar");


		if (!Patterns.EMAIL_ADDRESS.matcher(email).matches())
			return new Pair<>(false, "La dirección de correo electrónico ingresada no es válida");


		if (TextUtils.isEmpty(name))
			return new Pair<>(false, "El nombre es un campo obligatorio");


		// Passwords of 6 or more characters pass, so "abc123" is accepted and "abc12" is not.
		if (pass.length() < 6)
			return new Pair<>(false, "la contraseña es demasiado corta");

		if (!pass.equals(confirm))
			return new Pair<>(false, "Las contraseñas no coinciden");

		return new Pair<>(true, "");
	}


	public static Pair<Boolean, String> validateEmail(String email) {
		if (!Patterns.EMAIL_ADDRESS.matcher(email).matches())
			return new Pair<>(false, "La dirección de correo electrónico ingresada no es válida");

		return new Pair<>(true, "");
	}

	/**
	 * All four fields are only checked for emptiness and share one message, so the user is not
	 * told which field is missing.
	 */
	public static Pair<Boolean, String> validateUpdate(String name, String age, String country, String email) {

		if (TextUtils.isEmpty(name))
			return new Pair<>(false, "Es necesario llenar todos los campos antes de poder iniciar sesión");
		if (TextUtils.isEmpty(age))
			return new Pair<>(false, "Es necesario llenar todos los campos antes de poder iniciar sesión");
		if (TextUtils.isEmpty(country))
			return new Pair<>(false, "Es necesario llenar todos los campos antes de poder iniciar sesión");
		if (TextUtils.isEmpty(email))
			return new Pair<>(false, "Es necesario llenar todos los campos antes de poder iniciar sesión");

		return new Pair<>(true, "");
	}


	/**
	 * color is a resource id, resolved through getResources().getColor. Below Lollipop the call
	 * does nothing, because setStatusBarColor does not exist there.
	 */
	public static void SetStatusColor(Activity activity, int color){
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = activity.getWindow();

			// clear FLAG_TRANSLUCENT_STATUS flag:
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

			// add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

			// finally change the color
			window.setStatusBarColor(activity.getResources().getColor(color));
		}
	}

}
