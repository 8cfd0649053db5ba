/*
 * Shows a day, month and year wheel picker inside an AlertDialog and reports the confirmed choice
 * to a DateTimeListener. newInstance packs starting wheel positions into the fragment arguments.
 * onCreate reads them and fixes the year range to the current year plus the next nineteen, and
 * onCreateDialog then builds the wheels. Wheel listeners keep yearPos, monthPos and dayPos
 * current, and a year or month change rebuilds the day wheel so its length follows the chosen
 * month. Confirm turns the positions into a day, month and year and passes them to the listener.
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

import com.eltavik.syaanhagent.DateTimeWheel.DateWheel.LoopListener;
import com.eltavik.syaanhagent.DateTimeWheel.DateWheel.LoopView;
import com.eltavik.syaanhagent.R;
import com.eltavik.syaanhagent.model.DateTimeListener;
import com.dravemex.syannahlibrary.shared.AppUtility;
import com.dravemex.syannahlibrary.shared.LocaleHelperAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class DateTimePickerDialog extends DialogFragment  {
    public static final String MONTH_KEY = "monthValue";
    public static final String DAY_KEY = "dayValue";
    public static final String YEAR_KEY = "yearValue";


    private static final int DEFAULT_MIN_YEAR = 2000;

    private LoopView yearLoopView;
    private LoopView monthLoopView;
    private LoopView dayLoopView;

    /**
     * Starting wheel positions from the arguments, all 0-based indexes rather than calendar
     * values, and -1 when the argument is absent. yearVal counts from minYear, so 1 means the year
     * after the current one.
     */
    int monthVal = -1;
    int dayVal = -1;
    int yearVal = -1;
    /**
     * Labels backing the wheels; yearList holds one label per year from minYear, and on confirm
     * its entry is what the listener receives, so under Arabic it carries the text made by
     * AppUtility.englishToArabic.
     */
    ArrayList<String> yearList = new ArrayList<>();
    ArrayList<String> yearArbList = new ArrayList<>();
    ArrayList<String> monthList = new ArrayList<>();
    ArrayList<String> dayList = new ArrayList<>();
    ArrayList<String> dayArbList = new ArrayList<>();
    String[] months;

    /**
     * Set in onCreate: minYear is the current year and maxYear twenty later, and the year wheel
     * runs from minYear up to maxYear - 1.
     */
    private int minYear;
    private int maxYear;
    private int daysOfMonth = 31;
    private Calendar cal = Calendar.getInstance();

    private int viewTextSize;
    private TextView textView_confirm,textView_cancel;
    private ImageView closeBtn;
    /**
     * Currently selected 0-based wheel indexes, written by the wheel listeners and read by
     * initDayPickerView and the confirm handler.
     */
    private int yearPos = 0;
    private int monthPos = 0;
    private int dayPos = 0;

    private DateTimeListener listener;

    /**
     * Stores the three starting positions as ints in the arguments bundle, under the keys onCreate
     * reads them back with.
     */
    public static DateTimePickerDialog newInstance(int monthVal, int dayVal,String title ,int yearValue) {
        DateTimePickerDialog pickerDialog = new DateTimePickerDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(MONTH_KEY, monthVal);
        bundle.putInt(DAY_KEY, dayVal);
        bundle.putInt(YEAR_KEY,yearValue);
        pickerDialog.setArguments(bundle);
        return pickerDialog;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // A fragment created without newInstance has no arguments, which leaves all three starting
        // values at -1.
        Bundle bundle = getArguments();
        if (bundle != null) {
            monthVal = bundle.getInt(MONTH_KEY, -1);
            dayVal = bundle.getInt(DAY_KEY, -1);
            yearVal = bundle.getInt(YEAR_KEY,-1);
        }

        // Both bounds come from the clock at creation time, so the first selectable year is always
        // the current one.
        minYear = Calendar.getInstance().get(Calendar.YEAR);
        viewTextSize=18;


        maxYear = Calendar.getInstance().get(Calendar.YEAR)+20;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder dateDialog = new AlertDialog.Builder(getActivity(),AlertDialog.THEME_HOLO_DARK);
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();

        // months must be loaded before initPickerViews runs, because that method copies this array
        // into the month wheel.
        months = getActivity().getResources().getStringArray(R.array.array_months);


        View timePicker = layoutInflater.inflate(R.layout.month_year_picker, null);

        monthLoopView = (LoopView) timePicker.findViewById(R.id.picker_month);
        yearLoopView = (LoopView) timePicker.findViewById(R.id.picker_year);
        dayLoopView = (LoopView) timePicker.findViewById(R.id.picker_day);
        textView_confirm = (TextView) timePicker.findViewById(R.id.textView_confirm);
        textView_cancel = (TextView) timePicker.findViewById(R.id.textView_cancel);
        closeBtn = (ImageView) timePicker.findViewById(R.id.closeBtn);

        yearLoopView.setNotLoop();
        monthLoopView.setNotLoop();
        dayLoopView.setNotLoop();

        yearLoopView.setTextSize(viewTextSize);
        monthLoopView.setTextSize(viewTextSize);
        dayLoopView.setTextSize(viewTextSize);

        // A year or month change can alter the month's length, so both of these listeners rebuild
        // the day wheel; a day change needs no rebuild.
        yearLoopView.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                yearPos = item ;
                initDayPickerView();
            }
        });
        monthLoopView.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                monthPos = item ;
                initDayPickerView();
            }
        });
        dayLoopView.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                dayPos = item;
            }
        });

        // Builds the year and month wheels while the positions are still 0, so the first day wheel
        // is sized for the first month of minYear.
        initPickerViews();

        initDayPickerView();



        textView_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View n) {
                // Cancel and the close icon both cancel the dialog without notifying the listener.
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
                // Positions become values: month and day shift to 1-based, while yearVar stays an
                // index added to minYear. E.g. dayPos 4, monthPos 2, yearPos 1 builds "05-03-"
                // followed by minYear + 1.
                int yearVar = yearPos;
                int monthVar = monthPos + 1;
                int dayVar = dayPos + 1;

                StringBuffer sb = new StringBuffer();
                sb.append(format2LenStr(dayVar)).append("-").
                        append(format2LenStr(monthVar)).append("-").append(String.valueOf(minYear + yearVar));

                // The listener gets the wheel's label as the year rather than the number, together
                // with yearPos as the raw index.
                String year = yearList.get(yearVar);

                // onDatePickCompleted runs first with the built string, then the listener gets the
                // separate values; setListener must be called before confirm is tapped, since the
                // handler calls the listener directly.
                onDatePickCompleted(yearVar, monthVar, dayVar, sb.toString());
                listener.setDate(dayVar,monthVar,year,yearPos);
                getDialog().cancel();
            }


        });

        // The argument positions are applied only once the lists exist. They are then copied into
        // the position fields, and the day wheel is rebuilt again so its length follows the passed
        // year and month. E.g. yearVal 1 and monthVal 1 ask the calendar about February of minYear
        // + 1.
        monthLoopView.setInitPosition(monthVal);
        dayLoopView.setInitPosition(dayVal);
        yearLoopView.setInitPosition(yearVal);

        yearPos = yearVal;
        monthPos = monthVal;
        dayPos = dayVal;
        initDayPickerView();

        dateDialog.setView(timePicker);

        return dateDialog.create();
    }

    public void setListener(DateTimeListener listener){
        this.listener = listener;
    }

    /**
     * Applies the Gregorian rule with arithmetic only: a year not divisible by 4 is common, one
     * divisible by 400 is leap, and otherwise one divisible by 100 is common. E.g. 1900 passes the
     * 4 and 100 tests but not 400, so false, while 2000 gives true.
     */
    public static boolean isGregorianLeapYear(int year){
        if (year % 4 != 0) {
            return false;
        }else if(year % 400 == 0){
            return true;
        } else if (year % 100 == 0) {
            return false;
        }
        return true;
    }

    /**
     * Asks Calendar instead: a year whose DAY_OF_YEAR can reach 366 counts as leap. Only the year
     * field of a Calendar holding the current time is changed.
     */
    public static boolean isLeapYear(int year){
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR,year);
        int maxDays = cal.getActualMaximum(Calendar.DAY_OF_YEAR);
        return (maxDays>365);
    }

    /**
     * Points the position fields at today: the year index is today's year minus minYear, which is
     * 0 while minYear is the current year, and the day index is the day of month minus 1. This
     * does not move the wheels, and onCreateDialog later overwrites these fields with the argument
     * values.
     */
    public void setSelectedDate(){
        Calendar calendar = Calendar.getInstance();
        yearPos = calendar.get(Calendar.YEAR) - minYear;
        monthPos = calendar.get(Calendar.MONTH);
        dayPos = calendar.get(Calendar.DAY_OF_MONTH) - 1;
    }

    /**
     * Year labels run from minYear onward, and format2LenStr leaves four-digit years unchanged.
     * The language check here uses LocaleHelperAgent with the fragment context, while the day
     * wheel checks Locale.getDefault().
     */
    private void initPickerViews() {
        int size = (maxYear - minYear);

        for (int i=0;i<size;i++) {
            if(LocaleHelperAgent.getLanguage(getContext()).equalsIgnoreCase("ar")){
                yearList.add(AppUtility.englishToArabic(String.valueOf(minYear+i)));
            }else {
                yearList.add(format2LenStr(minYear + i));
            }
        }
        yearLoopView.setArrayList(yearList);

        for (int i=0;i<months.length; i++) {
            String month = months[i];
            monthList.add(month);
        }

        yearLoopView.setArrayList(yearList);
        yearLoopView.setInitPosition(yearPos);

        monthLoopView.setArrayList(monthList);
        monthLoopView.setInitPosition(monthPos);
    }

    /**
     * Rebuilds the day lists from scratch on each call. They are sized by
     * Calendar.getActualMaximum for year minYear + yearPos and 0-based month monthPos. dayPos is
     * reapplied as the initial position even after the month length changes.
     */
    private void initDayPickerView() {
        Calendar dayCal = Calendar.getInstance();
        dayList = new ArrayList<>();
        dayArbList = new ArrayList<>();
        dayCal.set(Calendar.YEAR, minYear + yearPos);
        dayCal.set(Calendar.MONTH, monthPos);
        int monthDayNumber = dayCal.getActualMaximum(Calendar.DAY_OF_MONTH);


        for (int i = 0; i < monthDayNumber; i++) {
            dayList.add(format2LenStr(i + 1));


        }

        // Arabic labels are derived one by one from the padded English ones, so both lists have
        // the same length.
        if (Locale.getDefault().getLanguage().equals("ar")){
            for (int i = 0; i < dayList.size(); i++) {
                String str = dayList.get(i).toString();
                String dayStr = AppUtility.englishToArabic(str);
                dayArbList.add(dayStr);
            }
            dayLoopView.setArrayList(dayArbList);
        }else {
            dayLoopView.setArrayList(dayList);
        }
        dayLoopView.setInitPosition(dayPos);

    }

    /**
     * Has no body here; it receives the 0-based year index, the 1-based month and day, and the
     * day-month-year string built by confirm.
     */
    void onDatePickCompleted(int year, int month, int day, String date) {
    }

    /**
     * Pads numbers below 10 with one leading zero, e.g. 7 becomes "07", and returns larger numbers
     * as written.
     */
    public static String format2LenStr(int num) {
        return (num < 10) ? "0" + num : String.valueOf(num);
    }

}
