package com.obberel.warehouseman.services.storage;

import android.app.Activity;

public class C {

    // Splits a total quantity into cartons, balls and remaining packs
    public int[] generateSatuan(int jumlahTotal, int carton, int ball) {
        int[] arr = new int[3];

        // A size of 0 takes nothing: the total goes to the next unit
        while (carton > 0 && jumlahTotal >= carton) {
            arr[0] += 1;
            jumlahTotal -= carton;
        }

        while (ball > 0 && jumlahTotal >= ball) {
            arr[1] += 1;
            jumlahTotal -= ball;
        }

        arr[2] += jumlahTotal;

        return arr;
    }

    public static final String BASE_URL = "https://company.example/";
    public static final int version = 14;
    public static Activity activity;
    public static boolean isActivityActive = false;
    public static boolean isTaskDone = true;
}
