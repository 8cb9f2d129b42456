/*
 * Shows the activity_so_gudang_posm layout; the screen keeps no state and handles no input.
 */
package com.obberel.warehouseman;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SoGudangPosmActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_so_gudang_posm);
    }


}
