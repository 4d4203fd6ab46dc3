/*
 * Builds score and logo image URLs from the controller's total of correct answers. Every method
 * uses the same step formula, (total / 10) * 50 + 50, so each ten correct answers move up one
 * image. Totals of 280 to 1079 give 1450 to 5400 points, and in that range the gender-aware
 * methods add an "_H" or "_M" suffix. changeImageScore, changeImagenScoreSex and LastImageScore
 * also store the URL they build in the controller through setUrl_score.
 */
package com.apps.dacodes.exane.utils;

import android.app.Application;
import android.net.Uri;
import android.util.Log;

import com.apps.dacodes.exane.AppController;

public class ConstantChanges {


    AppController appController;


    public ConstantChanges(Application application) {
        appController = (AppController) application;

    }

    /**
     * Integer division drops the units: a total of 23 gives 2 * 50 + 50 = 150 and the URL ends in
     * "150.png"; totals 0 to 9 give 50.
     */
    public Uri changeImageScore ()
    {

        String imagen = "http://images.example/img/score/"+ (((appController.getTotal_correctas()/10))*50 + 50) +".png";
        appController.setUrl_score(imagen);
        return Uri.parse(imagen);

    }

    public Uri changeLogoScore ()
    {
        // Gender indexes 0 and 1 both map to "H" and 2 maps to "M"; any other index throws
        // ArrayIndexOutOfBoundsException, which the catch turns into the plain logo URL.
        String [] gender = {"H", "H", "M"};
        int puntos_imagen = ((appController.getTotal_correctas()/10))*50 + 50;
        String imagen = "";
        try {
            if(puntos_imagen>=1450 && puntos_imagen<=5400)
            {
                imagen = "http://images.example/img/score/"+ puntos_imagen + "_" + gender[appController.getGender()] + ".png";
            }else {
                imagen = "http://images.example/img/logo/" + puntos_imagen + ".png";
            }
        }
        catch (Exception e)
        {
            imagen = "http://images.example/img/logo/" + puntos_imagen + ".png";
        }

        return Uri.parse(imagen);

    }

    /**
     * Builds the same URL as changeImageScore but does not store it in the controller.
     */
    public String scoreUrl ()
    {

        String imagen = "http://images.example/img/score/"+ (((appController.getTotal_correctas()/10))*50 + 50) +".png";

       return imagen;

    }

    /**
     * Same range check as changeLogoScore, but both branches and the catch use the score folder
     * and store their URL, so the stored URL always matches the returned one.
     */
    public Uri changeImagenScoreSex ()
    {
        String [] gender = {"H", "H", "M"};
        int puntos_imagen = ((appController.getTotal_correctas()/10))*50 + 50;
        String imagen = "";
        try {
            if(puntos_imagen>=1450 && puntos_imagen<=5400)
            {
                 imagen = "http://images.example/img/score/"+ puntos_imagen + "_" + gender[appController.getGender()] + ".png";
                Log.d("imagen_sexo", imagen);
                Uri uri =  Uri.parse(imagen);
                appController.setUrl_score(imagen);
                return uri;
            }
            else    {
                imagen = "http://images.example/img/score/"+ puntos_imagen +".png";
                Uri uri =  Uri.parse(imagen);
                appController.setUrl_score(imagen);
                return uri;
            }
        }
        catch (Exception e)
        {
            imagen = "http://images.example/img/score/"+ puntos_imagen +".png";
            Uri uri =  Uri.parse(imagen);
            appController.setUrl_score(imagen);
            return uri;
        }

    }

    public Uri LastImageScore ()
    {
        String [] gender = {"H", "H", "M"};
        // One step below the current image: points equal (total / 10) * 50, so a total of 23 gives
        // 100, and totals under 10 give 0. The suffixed range here covers totals 290 to 1089.
        int puntos_imagen = (((appController.getTotal_correctas()/10)-1))*50 + 50;
        String imagen = "";
        try {
            if(puntos_imagen>=1450 && puntos_imagen<=5400)
            {
                imagen = "http://images.example/img/score/"+ puntos_imagen + "_" + gender[appController.getGender()] + ".png";
                Log.d("imagen_sexo", imagen);
                Uri uri =  Uri.parse(imagen);
                appController.setUrl_score(imagen);
                return uri;
            }
            else    {
                imagen = "http://images.example/img/score/"+ puntos_imagen +".png";
                Uri uri =  Uri.parse(imagen);
                appController.setUrl_score(imagen);
                return uri;
            }
        }
        catch (Exception e)
        {
            imagen = "http://images.example/img/score/"+ puntos_imagen +".png";
            Uri uri =  Uri.parse(imagen);
            appController.setUrl_score(imagen);
            return uri;
        }

    }
    public void changeMaxFree ()
    {

    }


}
