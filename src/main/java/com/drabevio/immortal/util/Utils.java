/*
 * Helpers built on App's stored Context: writing text to a private file, persisting a login reply
 * into preferences, formatting day strings and weekday names, and encoding a Bitmap as PNG bytes.
 */
package com.drabevio.immortal.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.drabevio.immortal.App;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Utils {
    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * Writes UTF-8 text to an app-private file; MODE_PRIVATE replaces any earlier contents instead
     * of appending, and I/O errors are printed and swallowed.
     */
    public static void save(String content, String fileName) {
        try (FileOutputStream out = App.getContext().openFileOutput(fileName, Context.MODE_PRIVATE)) {
            out.write(content.getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * All five keys are read before anything is saved, so a reply missing any of them throws
     * JSONException and stores nothing. The whole JSON is also kept under info, and the userpic
     * value is saved under the key pic.
     */
    public static void saveInfo(JSONObject json) throws JSONException {
        String userid = json.getString("userid");
        String balance = json.getString("balance");
        String nickname = json.getString("nickname");
        String pic = json.getString("userpic");
        String vcode = json.getString("vcode");
        Context context = App.getContext();
        SpUtil.saveData(context, "info", json.toString());
        SpUtil.saveData(context, "userid", userid);
        SpUtil.saveData(context, "balance", balance);
        SpUtil.saveData(context, "nickname", nickname);
        SpUtil.saveData(context, "pic", pic);
        SpUtil.saveData(context, "vcode", vcode);
    }

    public static String getTime() {
        return getDay(0);
    }

    public static String getYesterday() {
        return getDay(-1);
    }

    public static String getTomorrow() {
        return getDay(1);
    }

    /**
     * Shifts today by offset days in the device's time zone and formats the result as yyyy-MM-dd.
     * Calendar.add rolls the month and year as needed, so -1 on the first of a month gives the
     * previous month's last day.
     */
    private static String getDay(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /**
     * Drops the first five characters, turning a yyyy-MM-dd string into MM-dd; the input needs at
     * least five characters.
     */
    public static String getMD(String date) {
        return date.substring(5);
    }

    public static String getWeekDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes
        // WEEK_DAYS, which starts with Sunday.
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * PNG is lossless, so the quality value 100 has no effect. Recycling happens only after
     * compress has written the bytes. When needRecycle is true, the caller must not use bmp
     * afterwards.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (needRecycle) {
            bmp.recycle();
        }
        return out.toByteArray();
    }
}
