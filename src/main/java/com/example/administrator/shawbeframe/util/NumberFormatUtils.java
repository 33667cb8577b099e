/*
 * Rounds a double to a fixed number of decimals through BigDecimal and appends a unit string.
 */
package com.example.administrator.shawbeframe.util;

import java.math.BigDecimal;

/**
 * 数字处理功能类
 *
 */

public class NumberFormatUtils {

	public static String formatDecimal(double value, int scale, boolean okEnsure, String unit) {
		double results = toBigDecimal(String.valueOf(value), scale, okEnsure).doubleValue();
		return String.valueOf(results) + unit;
	}
	
	private static BigDecimal toBigDecimal(String value, int scale, boolean okEnsure) {
		// Without okEnsure no rounding mode is given, so setScale throws ArithmeticException when
		// digits would be dropped; with it, 2.345 at scale 2 rounds to 2.35.
		return okEnsure ? new BigDecimal(String.valueOf(value)).setScale(scale, BigDecimal.ROUND_HALF_UP) : new BigDecimal(String.valueOf(value)).setScale(scale);
	}
}
