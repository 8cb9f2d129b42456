package com.obberel.warehouseman;

import static org.junit.Assert.assertArrayEquals;

import com.obberel.warehouseman.services.storage.C;

import org.junit.Test;

/** C.generateSatuan: packs split into whole cartons, then whole balls, then the packs left. */
public class GenerateSatuanTest {

    @Test
    public void splitsIntoCartonsBallsAndPacks() {
        C c = new C();
        assertArrayEquals(new int[]{3, 0, 50}, c.generateSatuan(2450, 800, 200));
        assertArrayEquals(new int[]{1, 3, 0}, c.generateSatuan(960, 600, 120));
        assertArrayEquals(new int[]{2, 0, 0}, c.generateSatuan(1600, 800, 200));
        assertArrayEquals(new int[]{0, 3, 119}, c.generateSatuan(479, 600, 120));
        assertArrayEquals(new int[]{0, 0, 0}, c.generateSatuan(0, 800, 200));
    }

    /** A size of 0 leaves that unit out instead of looping for ever. */
    @Test(timeout = 5000)
    public void zeroSizeIsLeftOut() {
        C c = new C();
        assertArrayEquals(new int[]{0, 4, 20}, c.generateSatuan(500, 0, 120));
        assertArrayEquals(new int[]{2, 0, 10}, c.generateSatuan(1210, 600, 0));
    }
}
