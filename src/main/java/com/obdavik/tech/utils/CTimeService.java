/*
 * Formats clock times and does arithmetic on them, taking HH:mm strings or Date objects. It can
 * also block the current thread for a number of seconds and turn millisecond counts into mm:ss
 * text. The parsing methods share one pattern, and the private two-part formatter pads both
 * halves.
 */
package com.obdavik.tech.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CTimeService {

	public void wait(double time) {
		try {
			// Seconds become whole milliseconds by rounding down, so 1.5 sleeps 1500 ms; an
			// interruption or a negative time ends the wait silently.
			Thread.currentThread().sleep((int) Math.floor(time * 1000));
		} catch (Exception e) {
		}
	}
	
	public String formatTime(Date date) {
		// Reads the Date's fields in the default time zone and pads hour and minute to two digits,
		// so 9:05 becomes 09:05.
		String hour = (date.getHours() < 10) ? "0" + date.getHours() : String.valueOf(date.getHours());
		
		String minutes = "";
		if (date.getMinutes() < 10){
			minutes = "0" + date.getMinutes();
		}
		else{
			minutes = String.valueOf(date.getMinutes());
		}
		
		return hour + ":" + minutes;
	}	
	
	/**
	 * The result wraps past midnight either way. For example, "23:50" plus 20 gives 1450 minutes,
	 * which is hour 24 → 0, so "00:10", and "00:10" minus 20 gives "23:50".
	 */
	public String addMinutes(String time, int minutes) {
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		try{
			Date allowSpecialDate = sdf.parse(time);
			int allowdMinute = allowSpecialDate.getHours() * 60 + allowSpecialDate.getMinutes();
			allowdMinute += minutes;
			int hour = Math.floorDiv(allowdMinute, 60);
			// floorDiv keeps the minute in 0..59 even for a negative total: -10 gives hour -1 and
			// minute 50, and floorMod then turns the hour into 23.
			int minute = allowdMinute - hour * 60;
			hour = Math.floorMod(hour, 24);
			return fromatTime(hour, minute);
		}
		catch(ParseException e) {
                    // Input that cannot be parsed gives 00:00 instead of an exception.
                    System.out.println("Got an exception " + e.toString() + " while trying to parse a time string; return 00:00!");
                    return "00:00";
		}		
	}
        
        /**
         * Both strings parse onto the same day, so this and the two checks below compare time of
         * day only; a parse failure returns false.
         */
        boolean isAAfterB(String timeA, String timeB){
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            try{
		        Date before = sdf.parse(timeA);
	            Date after = sdf.parse(timeB);
                return before.after(after);
            } catch(ParseException e) {
                System.out.println("Got an exception " + e.toString() + " while trying to parse a time string; return false from isAAfterB!");
                return false;
            }
        }
        
        boolean isABeforeB(String timeA, String timeB){
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            try{
		        Date before = sdf.parse(timeA);
	            Date after = sdf.parse(timeB);
                return before.before(after);
            } catch(ParseException e) {
                System.out.println("Got an exception " + e.toString() + " while trying to parse a time string; return false from isABeforeB!");
                return false;
            }
        }
        
        boolean areEqual(String timeA, String timeB){
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            try{
		        Date before = sdf.parse(timeA);
	            Date after = sdf.parse(timeB);
                return before.equals(after);
            } catch(ParseException e) {
                System.out.println("Got an exception " + e.toString() + " while trying to parse a time string; return false from areEqual!");
                return false;
            }
        }
        
        public String fromatTimeInMinutesSeconds(float millis){
			// Fractions of a second and whole hours are dropped. 3,725,000 ms is 3725 s, which is
			// 62 minutes, mod 60 gives 2, plus 5 seconds, so the result is 02:05.
			int remainingSeconds = (int)(millis / 1000);
			return fromatTime(remainingSeconds / 60 % 60, remainingSeconds % 60);			
		}

        private String fromatTime(int hour, int minute){
        	// Pads single digits with a zero; larger values pass through unchanged.
        	String time = (hour<10) ? "0" + hour + ":" : hour + ":";
			return (minute<10) ? time + "0" + minute : time + minute;			
        }
        
}
