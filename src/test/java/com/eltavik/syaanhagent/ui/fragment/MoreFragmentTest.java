package com.eltavik.syaanhagent.ui.fragment;

import android.content.Intent;

import com.eltavik.syaanhagent.AppTest;
import com.eltavik.syaanhagent.ui.activity.MainActivity;

import org.junit.Test;

public class MoreFragmentTest extends AppTest {

    @Test
    public void explore() {
        Intent next = signIn("agent@standin.example", "Passw0rd!");
        MainActivity main = launch(MainActivity.class, next);
        main.mTabHost.setCurrentTab(1);
        waitFor("more", () -> main.getSupportFragmentManager().findFragmentByTag("more") != null);
        waitFor("x", () -> false == true || System.currentTimeMillis() % 1 == 0 && texts(main).size() > 5);
        System.out.println("TEXTS " + texts(main));
    }
}
