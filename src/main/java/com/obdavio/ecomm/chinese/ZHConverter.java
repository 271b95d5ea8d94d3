/*
 * Converts Chinese text between simplified and traditional forms and tests which form a string's
 * characters belong to, using three lookup tables held in static fields. The first call to
 * getInstance loads the Big5 and traditional-to-simplified tables from resources beside this
 * class, then builds the simplified-to-traditional table by inverting the second. The static
 * helpers all use slot 0 of the cache. Conversion scans left to right, replacing single characters
 * or two-character pairs found in a table and copying the rest unchanged.
 */
package com.obdavio.ecomm.chinese;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 繁简转换类，提供中文简体和中文繁体之间转换的转换
 */
public class ZHConverter {
	/**
	 * Inverse of charMapT2S, built rather than loaded; when several traditional keys share one
	 * simplified value, only the one iterated last is kept.
	 */
	private static Properties charMapS2T = null;

	private static Properties charMapT2S = null;

	/**
	 * Used only as a set of keys: check_exist_t tests membership and never reads values.
	 */
	private static Properties charMapBig5 = null;

	/**
	 * True when any UTF-16 unit lies in U+4E00 to U+9FA5; the pattern is recompiled on every call.
	 */
	public static boolean hasChinese(String str) {
		String regEx = "[\\u4e00-\\u9fa5]";// 用于判断中文
		Pattern p = Pattern.compile(regEx);
		Matcher m = p.matcher(str);
		if (m.find())
			return true;
		return false;
	}

	/**
	 * Tests each UTF-16 unit on its own, so a supplementary character becomes two lookups; an
	 * empty string gives false.
	 */
	public static boolean hasSimpleChinese(String str) {
		for (int i = 0; i < str.length(); i++) {
			if (existSimple(str.charAt(i) + ""))
				return true;
		}
		return false;
	}

	public static boolean hasTraditionalChinese(String str) {
		for (int i = 0; i < str.length(); i++) {
			if (existTraditional(str.charAt(i) + ""))
				return true;
		}
		return false;
	}

	public static String toTraditional(String str) {
		ZHConverter converter = ZHConverter.getInstance(0);
		String traditionalStr = converter.convert_st(str);
		return traditionalStr;
	}

	public static Boolean existTraditional(String str) {
		ZHConverter converter = ZHConverter.getInstance(0);
		Boolean result = converter.check_exist_t(str);
		return result;
	}

	/**
	 * A character counts as simplified only if it is a key of the simplified-to-traditional table
	 * and absent from the Big5 table, so characters shared by both forms give false.
	 */
	public static Boolean existSimple(String str) {
		ZHConverter converter = ZHConverter.getInstance(0);
		Boolean result = converter.check_exist_s(str);
		if (result) {
			// 如果存在，再判断此简体是否在繁体中存在，如果是，返回false
			Boolean big5Result = converter.check_exist_t(str);
			if (big5Result)
				return false;
		}
		return result;
	}

	public static String toSimple(String str) {
		ZHConverter converter = ZHConverter.getInstance(0);
		String simpleStr = converter.convert_ts(str);
		return simpleStr;
	}

	public static Boolean checkSimple(String str) {
		ZHConverter converter = ZHConverter.getInstance(0);
		Boolean exist = converter.check_exist_s(str);
		return exist;
	}

	/**
	 * 返回单一实例
	 */
	public static ZHConverter getInstance(int converterType) {
		// converterType must be 0 or 1; both slots hold equal tables because the tables are static
		// and loaded only while null. The second null check inside the lock keeps two threads from
		// both constructing.
		if (converters[converterType] == null) {
			synchronized (ZHConverter.class) {
				if (converters[converterType] == null) {
					converters[converterType] = new ZHConverter(
							"chinese.properties",
							"big5.properties");
				}
			}
		}
		return converters[converterType];
	}

	private ZHConverter(String propertyFile, String big5PropertyFile) {
		
		// Big5 properties
		if (charMapBig5 == null) {
			charMapBig5 = new Properties();
			
			// A relative name resolves against this class's package, and InputStreamReader decodes
			// with the platform default charset.
			InputStream is = this.getClass().getResourceAsStream(big5PropertyFile);

			if (is == null) {
				return;
			}
			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			try {
				charMapBig5.load(reader);
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			try {
				if (reader != null) {
					reader.close();
				}
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		// T2S properties
		if (charMapT2S == null) {
			charMapT2S = new Properties();
			InputStream is = this.getClass().getResourceAsStream(propertyFile);
			if (is == null) {
				return;
			}
			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			try {
				charMapT2S.load(reader);
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			try {
				if (reader != null) {
					reader.close();
				}
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// S2T properties
		if (charMapS2T == null) {
			charMapS2T = new Properties();
			Set<Map.Entry<Object, Object>> set = charMapT2S.entrySet();
			Iterator<Map.Entry<Object, Object>> it = set.iterator();
			while (it.hasNext()) {
				Map.Entry<Object, Object> entry = it.next();
				charMapS2T.put(entry.getValue(), entry.getKey());
			}
		}
	}

	/**
	 * 简体到繁体的转换
	 */
	public String convert_st(String in) {
		StringBuilder outString = new StringBuilder();
		StringBuilder stackString = new StringBuilder();
		for (int i = 0; i < in.length(); i++) {
			char c = in.charAt(i);
			String key = c + "";
			stackString.append(key);
			// After the else branch the stack holds one character, so only one- or two-character
			// keys can match. Example: input "ab" with "a" unmapped and "ab" a key leaves stack
			// "a" at step one, then matches "ab" and appends its mapping; were "a" itself a key,
			// it would be replaced at once and the pair never tried.
			if (charMapS2T.containsKey(stackString.toString())) {
				outString.append(charMapS2T.get(stackString.toString()));
				stackString.setLength(0);
			} else {
				// Flushes everything but the newest character, which stays as the start of the
				// next possible pair.
				CharSequence sequence = stackString.subSequence(0, stackString.length() - 1);
				stackString.delete(0, stackString.length() - 1);
				flushStack_S2T(outString, new StringBuilder(sequence));
			}
		}

		// Emits the single character still waiting at the end of the input.
		flushStack_S2T(outString, stackString);
		return outString.toString();
	}

	/**
	 * 繁体到简体的转换
	 */
	public String convert_ts(String in) {
		StringBuilder outString = new StringBuilder();
		StringBuilder stackString = new StringBuilder();
		for (int i = 0; i < in.length(); i++) {
			char c = in.charAt(i);
			String key = c + "";
			stackString.append(key);
			if (charMapT2S.containsKey(stackString.toString())) {
				outString.append(charMapT2S.get(stackString.toString()));
				stackString.setLength(0);
			} else {
				CharSequence sequence = stackString.subSequence(0, stackString.length() - 1);
				stackString.delete(0, stackString.length() - 1);
				flushStack_T2S(outString, new StringBuilder(sequence));
			}
		}
		flushStack_T2S(outString, stackString);

		return outString.toString();
	}

	/**
	 * 检查是否为Big5字符表中的中文字
	 */
	public Boolean check_exist_t(String in) {
		Boolean exist = false;
		// hasChinese accepts an ideograph anywhere in the string, but the lookup needs the whole
		// string to be a key.
		if ((hasChinese(in)) && charMapBig5.containsKey(in)) {
			exist = true;
		}
		return exist;
	}

	/**
	 * 检查是否为简繁对照表中的简体字
	 */
	public Boolean check_exist_s(String in) {
		Boolean exist = false;
		if ((hasChinese(in)) && charMapS2T.containsKey(in)) {
			exist = true;
		}
		return exist;
	}

	private static final ZHConverter converters[] = new ZHConverter[2];

	/**
	 * Tries the whole buffer as a key first; otherwise copies its first character unchanged and
	 * retries the rest, so each pass shrinks the buffer and the loop ends.
	 */
	private void flushStack_S2T(StringBuilder outString, StringBuilder stackString) {
		while (stackString.length() > 0) {
			if (charMapS2T.containsKey(stackString.toString())) {
				outString.append(charMapS2T.get(stackString.toString()));
				stackString.setLength(0);
			} else {
				outString.append(stackString.charAt(0) + "");
				stackString.delete(0, 1);
			}
		}
	}

	private void flushStack_T2S(StringBuilder outString, StringBuilder stackString) {
		while (stackString.length() > 0) {
			if (charMapT2S.containsKey(stackString.toString())) {
				outString.append(charMapT2S.get(stackString.toString()));
				stackString.setLength(0);
			} else {
				outString.append(stackString.charAt(0) + "");
				stackString.delete(0, 1);
			}
		}
	}
}
