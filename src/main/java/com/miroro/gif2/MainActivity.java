/*
 * Activity that shows the picking_sdk layout and installs SplitCompat on its context, so code and
 * resources from on-demand installed feature modules can be reached.
 */
package com.miroro.gif2;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.splitcompat.SplitCompat;

public class MainActivity extends AppCompatActivity
{
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.picking_sdk);
  }

  @Override
  public void attachBaseContext(Context base)
  {
    super.attachBaseContext(base);
    try {
      // Any exception is swallowed so the activity still starts.
      SplitCompat.installActivity(this);
    } catch (Exception ignored) {}
  }
}
