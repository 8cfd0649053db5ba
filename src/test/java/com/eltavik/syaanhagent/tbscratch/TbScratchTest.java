package com.eltavik.syaanhagent.tbscratch;

import com.dravemex.syannahlibrary.shared.SharedPreferencesHelper;
import com.eltavik.syaanhagent.AppTest;
import com.eltavik.syaanhagent.ui.activity.AgentLoginActivity;
import com.eltavik.syaanhagent.ui.activity.SplashActivity;

import org.junit.Test;

public class TbScratchTest extends AppTest {
    @Test
    public void time() throws Exception {
        launch(AgentLoginActivity.class);
        SharedPreferencesHelper prefs = SharedPreferencesHelper.getInstance(app());
        prefs.setBoolean("language_select_first_agent", false);
        prefs.setBoolean("SHOW_TUTORIALS_AGENT", false);
        Thread main = Thread.currentThread();
        Thread dumper = new Thread(() -> {
            try {
                for (int i = 0; i < 30; i++) {
                    Thread.sleep(3000);
                    StringBuilder b = new StringBuilder("DUMP " + i + "\n");
                    for (StackTraceElement e : main.getStackTrace()) if (!e.toString().contains("java.lang.invoke") && !e.toString().contains("robolectric.internal")) b.append("  ").append(e).append('\n');
                    System.out.println(b);
                }
            } catch (InterruptedException e) { }
        });
        dumper.setDaemon(true);
        long t0 = System.currentTimeMillis();
        SplashActivity splash = launch(SplashActivity.class);
        System.out.println("LAUNCHED " + (System.currentTimeMillis() - t0));
        waitFor("countries", () -> prefs.getCountriesData().size() == 2);
        System.out.println("COUNTRIES " + (System.currentTimeMillis() - t0));
        dumper.start();
        android.content.Intent i = nextScreen(splash);
        System.out.println("NEXT " + (System.currentTimeMillis() - t0));
        launch(AgentLoginActivity.class, i);
        System.out.println("LOGIN " + (System.currentTimeMillis() - t0));
        dumper.interrupt();
    }
}
