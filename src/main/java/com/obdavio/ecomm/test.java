/*
 * Prints, for one sample character, whether it contains Chinese, simplified or traditional
 * characters, followed by its simplified and traditional conversions, exercising ZHConverter's
 * static helpers.
 */
package com.obdavio.ecomm;

import com.obdavio.ecomm.chinese.ZHConverter;

public class test {

	public static void main(String[] args) {
		String str = "朱";
		System.out.println("String:" + str);
		System.out.println("hasChinese:" + ZHConverter.hasChinese(str));
		System.out.println("hasSimpleChinese:" + ZHConverter.hasSimpleChinese(str));
		System.out.println("hasTraditionalChinese:" + ZHConverter.hasTraditionalChinese(str));
		System.out.println("toSimple:" + ZHConverter.toSimple(str));
		System.out.println("toTraditional:" + ZHConverter.toTraditional(str));
	}

}
