package com.eltavik.syaanhagent.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.eltavik.syaanhagent.AppTest;
import com.eltavik.syaanhagent.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ReportOrderActivityTest extends AppTest {

    @Test
    public void explore() {
        Intent next = signIn("agent@standin.example", "Passw0rd!");
        System.out.println("NEXT " + next);
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitFor("list", () -> texts(main).toString().contains("1001"));
        System.out.println("TEXTS " + texts(main));
    }
}
