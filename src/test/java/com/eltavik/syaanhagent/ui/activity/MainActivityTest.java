package com.eltavik.syaanhagent.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.eltavik.syaanhagent.AppTest;

import org.junit.Test;

public class MainActivityTest extends AppTest {

    @org.junit.Before
    public void facebook() {
        org.robolectric.Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class);
    }

    @Test
    public void explore() {
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> { System.out.println("UNCAUGHT in " + t); e.printStackTrace(System.out); });
        Intent next = signIn("agent@standin.example", "Passw0rd!");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = launch(MainActivity.class, next);
        waitFor("orders", () -> texts(main).toString().contains("1008"));
        System.out.println("TEXTS " + texts(main));
    }
}
