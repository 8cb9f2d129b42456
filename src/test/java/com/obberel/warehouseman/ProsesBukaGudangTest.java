/*
 * Checks the warehouse-opening screen: a reload fills its stock grid with each product's
 * karton/ball/pack split and then hides the reload button. It also checks that the POSM stock
 * opname screen shows only its title.
 */
package com.obberel.warehouseman;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class ProsesBukaGudangTest extends AppTest {

    @Test
    public void reloadFillsTheGridWithEachProductsSplitAndHidesItself() throws Exception {
        logIn(0);
        ProsesBukaGudangActivity screen = Robolectric.buildActivity(ProsesBukaGudangActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProsesBukaGudangActivity.class)).setup().get();
        screen.cpbReload.performClick();
        // Hiding the reload button marks the end of the load, so the grid is read only after that.
        waitFor(() -> screen.cpbReload.getVisibility() == View.GONE);
        // gudang 1: four GOOD and two BAD stocks
        assertEquals(6, screen.glStokSo.getChildCount());
        // For KM12, 2450 packs = 3 karton of 800 + 0 ball + 50 pack.
        assertEquals(List.of("Kretek Merah 12 - KM12", "3", " Karton", " 0", " Ball", " 50", " Pack", "(2450 pack)"),
                texts(screen.glStokSo.getChildAt(0)));
        assertEquals(List.of("Filter Bold 16 - FB16", "1", " Karton", " 3", " Ball", " 0", " Pack", "(960 pack)"),
                texts(screen.glStokSo.getChildAt(5)));
    }

    @Test
    public void posmScreenShowsItsLayout() {
        SoGudangPosmActivity posm = Robolectric.buildActivity(SoGudangPosmActivity.class).setup().get();
        assertEquals(List.of("Stock Opname POSM"), texts(posm.findViewById(android.R.id.content)));
    }
}
