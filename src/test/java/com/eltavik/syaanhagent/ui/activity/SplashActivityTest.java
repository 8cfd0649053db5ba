package com.eltavik.syaanhagent.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.eltavik.syaanhagent.AppTest;

import org.junit.Test;

/** The start: SplashActivity routes a new and a returning agent after its wait. */
public class SplashActivityTest extends AppTest {

    @Test
    public void firstRunOpensTheLanguageChoice() {
        SplashActivity splash = launch(SplashActivity.class);
        Intent next = nextScreen(splash);
        assertEquals(LanguageChangeScreen.class.getName(), next.getComponent().getClassName());
    }
}
