package com.eltavik.syaanhagent.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.eltavik.syaanhagent.AppTest;

import org.junit.Test;

public class MainActivityTest extends AppTest {

    @Test
    public void explore() {
        Intent next = signIn("agent@standin.example", "Passw0rd!");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = launch(MainActivity.class, next);
        waitFor("orders", () -> texts(main).toString().contains("1008"));
        System.out.println("TEXTS " + texts(main));
    }
}
