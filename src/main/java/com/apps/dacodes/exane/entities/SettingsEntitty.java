/*
 * Immutable holder for one settings row: an int image value, a display string and an int id, all
 * fixed by the constructor and only read back.
 */
package com.apps.dacodes.exane.entities;

public class SettingsEntitty {

 private int image;
 private String textView;
 private int id ;

 public SettingsEntitty(int image, String textView, int id) {
    this.image = image;
    this.textView = textView;
    this.id = id;
 }

 public int getImage() {
  return image;
 }

 public String getTextView() {
  return textView;
 }

 public int getId() {
  return id;
 }

}
