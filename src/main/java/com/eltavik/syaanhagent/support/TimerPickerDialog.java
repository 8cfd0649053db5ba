/*
 * Shows an hour, minute and AM/PM wheel picker in an AlertDialog and reports the confirmed time to
 * a TimerListener. onCreate formats the current instant in GMT+3 as text, parses it back and sets
 * the starting positions from the result. onCreateDialog builds the wheels, and wheel listeners
 * keep the positions current. Confirm turns the positions into an hour from 1 to 12, a minute and
 * the AM or PM text, and also builds a time string for the onTimePickCompleted hook.
 */
package com.eltavik.syaanhagent.support;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.eltavik.syaanhagent.DateTimeWheel.TimeWheel.LoopListener;
import com.eltavik.syaanhagent.DateTimeWheel.TimeWheel.LoopView;
import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.model.TimerListener;
import com.dravemex.syannahlibrary.shared.AppUtility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimerPickerDialog extends DialogFragment {

    private static final int DEFAULT_MIN_HOUR = 1;
    private static final int DEFAULT_MIN_MIN = 0;
    private static final int DEFAULT_MIN_SEC = 0;
    private static final int DEFAULT_MAX_HOUR = 12;
    private static final int DEFAULT_MAX_MIN = 59;
    private static final int DEFAULT_MAX_SEC = 59;
    /**
     * getStrTime formats the current instant in this fixed zone, so the starting time does not
     * follow the device zone.
     */
    private static final String ATTR_TIMEZONE = "GMT+3";
    public static final String AM_PM_KEY = "dayValue";
    public static final String HOUR_KEY = "monthValue";

    /**
     * Bounds set in onCreate from the defaults; initPickerViews sizes the hour, minute and second
     * lists from the max values.
     */
    int minHour;
    int maxHour;
    int minMin;
    int maxMin;
    int minSec;
    int maxSec;
    private int hours = 12;
    private Calendar cal = Calendar.getInstance();

    private LoopView hourLoopView;
    private LoopView minLoopView;
    private LoopView timeMeridiemView;
    private TextView textView_confirm,textView_cancel;
    private ImageView closeBtn;
    private TimerListener listener;

    /**
     * Values read from the arguments, -1 when absent.
     */
    int hourArg = -1;
    int amPmArg = -1;
    /**
     * 0-based wheel indexes: hourPos 0 is hour 1, minPos and secPos equal the minute and second,
     * and timeMeridiemPos 0 is AM and 1 is PM.
     */
    private int hourPos = 0;
    private int minPos = 0;
    private int secPos = 0;
    private int timeMeridiemPos = 0;
    ArrayList hourList = new ArrayList();
    ArrayList hourArbList = new ArrayList();
    ArrayList minList = new ArrayList();
    ArrayList minArbList = new ArrayList();
    ArrayList secList = new ArrayList();
    ArrayList merediumList = new ArrayList();
    private int viewTextSize = 18;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        Bundle bundle = getArguments();
        if (bundle != null) {
            hourArg = bundle.getInt(HOUR_KEY, -1);
            amPmArg = bundle.getInt(AM_PM_KEY, -1);
        }

        minHour = DEFAULT_MIN_HOUR;
        maxHour = DEFAULT_MAX_HOUR;

        minMin = DEFAULT_MIN_MIN;
        maxMin = DEFAULT_MAX_MIN;

        minSec = DEFAULT_MIN_SEC;
        maxSec = DEFAULT_MAX_SEC;

        // The GMT+3 text is parsed in the default zone and read back by a Calendar in that same
        // zone, so the fields show the GMT+3 clock reading. E.g. "03:07:45 PM" gives HOUR 3, so
        // hourPos 2, minPos 7 and secPos 45. If parsing fails, milis is -1 and every position
        // stays 0.
        long milis = parseTimeMillis(getStrTime());
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        if (milis != -1) {
            calendar.setTimeInMillis(milis);
            // Calendar.HOUR is 0 for twelve o'clock, which the hour list shows as 12
            int hour = calendar.get(Calendar.HOUR);
            hourPos = (hour == 0 ? 12 : hour) - 1;
            minPos = calendar.get(Calendar.MINUTE);
            secPos = calendar.get(Calendar.SECOND);

            String time = getStrTime();
            // The second token is the AM/PM marker as formatted in the default locale; it must
            // match the app's am or pm string, otherwise timeMeridiemPos stays 0.
            String[] strings = time.split(" ");
            if (strings[1].equalsIgnoreCase(getString(R.string.txt_am))) {
                timeMeridiemPos = 0;
            }else if (strings[1].equalsIgnoreCase(getString(R.string.txt_pm))) {
                timeMeridiemPos = 1;
            }
        }
    }

    /**
     * Stores the hour and AM/PM values under the keys onCreate reads.
     */
    public static TimerPickerDialog newInstance(int hour, int amPm,String title) {
        TimerPickerDialog pickerDialog = new TimerPickerDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(HOUR_KEY, hour);
        bundle.putInt(AM_PM_KEY, amPm);
        pickerDialog.setArguments(bundle);
        return pickerDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder TimeDialog = new AlertDialog.Builder(getActivity(),AlertDialog.THEME_HOLO_DARK);
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        View timePicker = layoutInflater.inflate(R.layout.time_picker, null);

        hourLoopView = (LoopView) timePicker.findViewById(R.id.picker_time);
        minLoopView = (LoopView) timePicker.findViewById(R.id.picker_min);
        timeMeridiemView = (LoopView) timePicker.findViewById(R.id.picker_tag);
        textView_confirm = (TextView) timePicker.findViewById(R.id.textView_confirm);
        textView_cancel = (TextView) timePicker.findViewById(R.id.textView_cancel);
        closeBtn = (ImageView) timePicker.findViewById(R.id.closeBtn);

        hourLoopView.setNotLoop();
        minLoopView.setNotLoop();
        timeMeridiemView.setNotLoop();

        hourLoopView.setTextSize(viewTextSize);
        minLoopView.setTextSize(viewTextSize);
        timeMeridiemView.setTextSize(viewTextSize);

        // Selections only store indexes; nothing is reported until confirm.
        hourLoopView.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                hourPos = item ;
            }
        });
        minLoopView.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                minPos = item ;
            }
        });
        timeMeridiemView.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                timeMeridiemPos = item;
            }
        });

        // Must run after the views are found, and it depends on the positions set in onCreate,
        // since it fills the wheels and applies those positions.
        initPickerViews();

        textView_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View n) {
                getDialog().cancel();
            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View n) {
                getDialog().cancel();
            }
        });

        textView_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No wheel sets secPos, so the seconds are those read in onCreate. E.g. hourPos 2,
                // minPos 7, secPos 45 and PM build "3:07:45 " followed by the PM text, with the
                // hour left unpadded.
                int hourVar = hourPos + 1;
                int minVar = minPos;
                int secVar = secPos;
                String meridiemText;

                int am = timeMeridiemPos;
                // Any position other than 0 or 1 gives an empty meridiem text.
                if (am == 0) {
                    meridiemText = getString(R.string.txt_am);
                }else if (am == 1) {
                    meridiemText = getString(R.string.txt_pm);
                }else meridiemText = "";

                StringBuffer sb = new StringBuffer();
                sb.append(String.valueOf(hourVar)).append(":").append(format2LenStr(minVar)).append(":")
                        .append(format2LenStr(secVar)).append(" ").append(meridiemText);

                onTimePickCompleted(hourVar, minVar, secVar, meridiemText, sb.toString());
                // The listener gets the hour, minute and meridiem text but not the seconds;
                // setListener must be called before confirm is tapped, since the handler calls the
                // listener directly.
                listener.setTime(hourVar,minVar,meridiemText);
                getDialog().cancel();
            }


        });


        TimeDialog.setView(timePicker);

        return TimeDialog.create();
    }

    public void setListener(TimerListener listener) {
        this.listener = listener;

    }

    /**
     * Parses a "hh:mm:ss a" string in the default locale and zone; with no date in the pattern the
     * result is that time on the epoch day. Returns -1 when parsing fails, after printing the
     * stack trace.
     */
    public static long parseTimeMillis(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss a", Locale.getDefault());
        Date d = null;
        try {
            d = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (d != null) {
            return d.getTime();
        }
        return -1;
    }

    /**
     * Formats the current instant as two-digit 12-hour time with seconds and the marker, e.g.
     * "03:07:45 PM", using the default locale's marker text.
     */
    public static String getStrTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm:ss a",Locale.getDefault());
        dateFormat.setTimeZone(TimeZone.getTimeZone(ATTR_TIMEZONE));
        Date date = new Date();
        String strTime = dateFormat.format(date);
        return strTime;
    }

    /**
     * Builds 12 hour labels from "01" to "12" and 60 minute labels from "00" to "59", so an index
     * maps to hour - 1 and to the minute itself. Under an Arabic default locale the wheels get
     * labels converted with AppUtility.englishToArabic instead.
     */
    private void initPickerViews() {

        int sizeHour = maxHour;
        int sizeMin = maxMin;
        int sizeSec = maxSec;

        for (int i = 1; i <= sizeHour; i++) {
            hourList.add(format2LenStr(i));
        }

        if (Locale.getDefault().getLanguage().equals("ar")){
            for (int i = 0; i < hourList.size(); i++) {
                String str = hourList.get(i).toString();
                String hoursStr = AppUtility.englishToArabic(str);
                hourArbList.add(hoursStr);
            }
            hourLoopView.setArrayList(hourArbList);
        }else {
            hourLoopView.setArrayList(hourList);
        }

        for (int i = 0; i <= sizeMin; i++) {
            minList.add(format2LenStr(i));
        }
        if (Locale.getDefault().getLanguage().equals("ar")){
            for (int i = 0; i < minList.size(); i++) {
                String str = minList.get(i).toString();
                String minsStr = AppUtility.englishToArabic(str);
                minArbList.add(minsStr);
            }
            minLoopView.setArrayList(minArbList);
        }else {
            minLoopView.setArrayList(minList);
        }



        for (int i = 0; i <= sizeSec; i++) {
            secList.add(format2LenStr(i));
        }


        hourLoopView.setInitPosition(hourPos);
        minLoopView.setInitPosition(minPos);
        // The meridiem list order, am then pm, makes index 0 AM and index 1 PM, as the confirm
        // handler expects.
        merediumList.add(getString(R.string.txt_am));
        merediumList.add(getString(R.string.txt_pm));
        timeMeridiemView.setArrayList(merediumList);
        timeMeridiemView.setInitPosition(timeMeridiemPos);
    }

    /**
     * Has no body here; it receives the 1-based hour, the minute, the seconds, the meridiem text
     * and the built time string.
     */
    void onTimePickCompleted(int hour, int minute, int seconds, String meridiem, String time) {
    }

    /**
     * Pads numbers below 10 with one leading zero, e.g. 5 becomes "05", while 12 stays "12".
     */
    public static String format2LenStr(int num) {
        return (num < 10) ? "0" + num : String.valueOf(num);
    }
}
