/*
 * Converts between milliseconds, Date, Calendar and strings using integer format codes. getPattern
 * turns a code into a SimpleDateFormat pattern for formatDate, parseDate and the methods built on
 * them. formatCalendar instead assembles text from Calendar fields by hand with its own handling
 * of the codes, and formatNow and the add methods use it. A new SimpleDateFormat is created in
 * each call, in the default locale and time zone.
 */
package com.example.administrator.shawbeframe.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * 日期处理工具类,<strong>SimpleDateFormat是线程不安全的</strong>
 */
public class TimeUtils {
	private static final Pattern dateTimePattern = Pattern.compile("([0-9]{4})-([0-9]{2})-([0-9]{2})[\\s]+([0-9]{2}):([0-9]{2}):([0-9]{2})");

    /**
     * 获取当前的时间
     * @return 毫秒
     */
    public static long currentTimeMillis(){
        return Calendar.getInstance().getTime().getTime();
    }

	/**
	 * 通过格式化类型获取格式
	 * @return
	 */
	public static String getPattern(int formatType){
		// Codes with no case, such as 11, fall back to the full date-time pattern; e.g. 4 gives
		// HH:mm.
		String pattern = "yyyy-MM-dd HH:mm:ss";
		switch (formatType) {
		case 0:
			pattern = "yyyy";
			break;
		case 1:
			pattern = "yyyy-MM";
			break;
		case 2:
			pattern = "yyyy-MM-dd";
			break;
		case 3:
			pattern = "HH";
			break;
		case 4:
			pattern = "HH:mm";
			break;
		case 5:
			pattern = "HH:mm:ss";
			break;
		case 6:
			pattern = "yyyy-MM-dd HH:mm:ss";
			break;
		case 7:
			pattern = "MM";
			break;
		case 8:
			pattern = "ss";
			break;
		case 9:
			pattern = "dd";
			break;
		case 10:
			pattern = "mm";
			break;
		case 12:
			pattern = "MM-dd";
			break;
		case 13:
			pattern = "yyyy-MM-dd HH:mm";
			break;
		default:
			break;
		}
		return pattern;
	}
	
	/**
	 * 格式化
	 * @param dayCnt  
	 * @param formatType
	 * @return
	 */
	public static String addDaysFormatted(int dayCnt, int formatType){
		// Shifts by dayCnt days from now.
		Calendar cal = Calendar.getInstance();
		// Calendar.add carries over into month and year, and a negative count goes back.
		cal.add(Calendar.DATE, dayCnt);
		return formatCalendar(cal, formatType);
	}
	
	public static String formatMillis(long date, int formatType) throws ParseException {
		// The value passes through parseMillisToDate, which drops milliseconds before formatting.
		String time = formatDate(parseMillisToDate(date), formatType);
		return time;
	}

	public static String formatString(String date,int formatType2, int formatType) throws ParseException {
		// Parses with formatType2 and re-formats with formatType, e.g. 6 then 2 keeps only the
		// date part.
		String time = formatDate(parseDate(date,formatType2),formatType);
		return time;
	}

	
	/**
	 * 格式化日期
	 * @param cal
	 * @param formatType
	 * @return
	 */
	public static String formatCalendar(Calendar cal, int formatType){
		// Handles codes 0 to 10 only; 12, 13 and others give an empty string. Calendar.MONTH
		// counts from 0, hence the +1, and only the month is zero-padded, so code 4 at 9 hours 5
		// minutes gives 9:5.
		StringBuffer time = new StringBuffer();
		switch(formatType){
			case 0:
				time.append(cal.get(Calendar.YEAR));
				break;
			case 1:
				time.append(cal.get(Calendar.YEAR)).append("-");
				if ((cal.get(Calendar.MONTH) + 1) < 10){
					time.append(0);
				}
				time.append(cal.get(Calendar.MONTH)+1);
				break;
			case 2:
				time.append(cal.get(Calendar.YEAR)).append("-");
				if ((cal.get(Calendar.MONTH) + 1) < 10){
					time.append(0);
				}
				time.append(cal.get(Calendar.MONTH)+1).append("-");
				time.append(cal.get(Calendar.DAY_OF_MONTH));
				break;
			case 3:
				time.append(cal.get(Calendar.HOUR_OF_DAY));
				break;
			case 4:
				time.append(cal.get(Calendar.HOUR_OF_DAY)).append(":");
				time.append(cal.get(Calendar.MINUTE));
				break;
			case 5:
				time.append(cal.get(Calendar.HOUR_OF_DAY)).append(":");
				time.append(cal.get(Calendar.MINUTE)).append(":");
				time.append(cal.get(Calendar.SECOND));
				break;
			case 6:
				time.append(cal.get(Calendar.YEAR)).append("-");
				if ((cal.get(Calendar.MONTH) + 1) < 10){
					time.append(0);
				}
				time.append(cal.get(Calendar.MONTH)+1).append("-");
				time.append(cal.get(Calendar.DAY_OF_MONTH)).append(" ");
				time.append(cal.get(Calendar.HOUR_OF_DAY)).append(":");
				time.append(cal.get(Calendar.MINUTE)).append(":");
				time.append(cal.get(Calendar.SECOND));
				break;
			case 7:
				if ((cal.get(Calendar.MONTH) + 1) < 10){
					time.append(0);
				}
				time.append(cal.get(Calendar.MONTH)+1);
				break;
			case 8:
				time.append(cal.get(Calendar.SECOND));
				break;
			case 9:
				time.append(cal.get(Calendar.DAY_OF_MONTH));
				break;
			case 10:
				time.append(cal.get(Calendar.MINUTE));
				break;
			default:
				break;
		}
		return time.toString();
	}
	
	/**
	 * 格式化日期
	 * @param date 日期
	 * @param formatType  格式化的类型
	 * @return  返回时间字符串如果date为空则返回null
	 */
	public static String formatDate(Date date, int formatType) {
		String strDate = null;
		if (date != null){
			String pattern = getPattern(formatType);
			SimpleDateFormat sdf = new SimpleDateFormat(pattern);
			strDate = sdf.format(date);
		}
		return strDate;
	}

	/**
	 * 将毫秒转化成为日期
	 * @param millis
	 * @return
	 */
	public static Date parseMillisToDate(long millis)throws ParseException{
		Date date = null;
		SimpleDateFormat sdf = null;
		String pattern = getPattern(6);
		sdf = new SimpleDateFormat(pattern);

		try {
			// Formats at whole-second precision and parses back, so 12345 ms becomes a Date at
			// 12000 ms.
			String time = sdf.format(millis);
			date = sdf.parse(time);

		} catch (ParseException ex) {
			throw ex;
		}
		return date;
	}

	/**
	 * 根据指定时间生成日期对象
	 * @param strDate
	 * @param formatType
	 * @return
	 * @throws ParseException
	 */
	public static Date parseDate(String strDate, int formatType)throws ParseException {
		Date date = null;
		SimpleDateFormat sdf = null;
		if (strDate != null && !strDate.equals("")) {
			String pattern = getPattern(formatType);
			sdf = new SimpleDateFormat(pattern);
			// SimpleDateFormat is lenient by default and parse ignores text after the matched
			// pattern, so input longer than the pattern still parses.
			date = sdf.parse(strDate);
		}
		return date;
	}

	/**
	 * 将指定格式时间转化成为毫秒
	 * @param date  指定时间的字符串
	 * @param formatType  格式化类型
	 * @return  0 表示时间字符串为空,其它值为毫秒
	 * @throws ParseException
	 */
	public static long parseToMillis(String date , int formatType)throws ParseException{
		long millis = 0;
		if (date != null && !date.equals("")){
			// parseDate cannot return null here, since the same null and empty check guards this
			// call.
			millis = parseDate(date, formatType).getTime();
		}
		return millis;
	}

	/**
	 * 格式化
	 * @param formatType
	 * @return
	 */
	public static String formatNow(int formatType) {
		Calendar cal = Calendar.getInstance();
		// Uses formatCalendar codes, not getPattern codes, so 12 or 13 give an empty string.
		return formatCalendar(cal, formatType);
	}

	/**
	 * 格式化
	 * 
	 * @param monthCnt
	 * @param formatType
	 * @return
	 */
	public static String addMonthsFormattedFromNow(int monthCnt, int formatType) {
		Calendar cal = Calendar.getInstance();
		// Adding months clamps the day to the last day of a shorter target month.
		cal.add(Calendar.MONTH, monthCnt);
		return formatCalendar(cal, formatType);
	}

    /**
     * 格式化时间段
     * @param duration
     * @return
     */
    public static String formatDuration(long duration){
        String timeLength = "";
        // Splits with integer division: 3725000 ms gives hour 1, minute 2 and second 5, printed as
        // 01:02:05; hours above 99 print with all their digits.
        long hour = duration / (1000*60*60);
        long minute = (duration-(hour*60*60*1000)) / (1000*60);
		long second = (duration-(hour*60*60*1000)-(minute*60*1000))/1000;
        if (second >= 60){
			second = second%60;
            minute += second/60;
        }
        if (minute >= 60){
            minute = minute%60;
            hour += minute/60;
        }
        timeLength = timeLength + (hour<10 ? "0"+hour : hour)+":"
				+ (minute<10 ? "0"+minute : minute)+":"
				+ (second<10 ? "0"+second: second);
        return  timeLength;
    }
}
