/*
 * Shows a single button that starts the stock count in SoGudangProdukActivity and closes this
 * screen.
 */
package com.obberel.warehouseman;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

public class TutupGudangActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutup_gudang);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.cpbTutupGudang)
    public void openSoGudang() {
        // The count begins with the GOOD pass and NEXT, so its submit leads on to the BAD pass;
        // the report date is passed through unchanged.
        Intent intent = new Intent(this, SoGudangProdukActivity.class);
        intent.putExtra("dateLaporan", getIntent().getStringExtra("dateLaporan"));
        intent.putExtra("nextState", "NEXT");
        intent.putExtra("stockCondition", "GOOD");
        startActivity(intent);
        finish();
    }
}
