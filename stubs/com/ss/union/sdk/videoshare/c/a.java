/*
 * Stand-in for the ssgame SDK's share request (not the real SDK): the media kind, the activity,
 * the file paths and the class the share returns to.
 */
package com.ss.union.sdk.videoshare.c;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class a {

    public enum a_2 {
        VIDEO, PICTURE
    }

    public Activity a_4;
    public List<String> b = new ArrayList<>();
    public a_2 c;
    public String d;
}
