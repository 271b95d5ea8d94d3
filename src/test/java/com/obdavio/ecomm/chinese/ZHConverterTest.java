/*
 * Checks ZHConverter's conversion and detection methods by asserting exact results on short
 * strings, and checks a demo's console output by capturing System.out while test.main runs.
 * System.out is the only shared state; the first test swaps it and then restores it.
 */
package com.obdavio.ecomm.chinese;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import com.obdavio.ecomm.test;

class ZHConverterTest {

	@Test
	void demoPrintsDetectionAndConversionOfItsCharacter() {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// UTF-8 matches the charset used to decode the bytes below, so the Chinese characters
		// compare equal.
		System.setOut(new PrintStream(bytes, true, StandardCharsets.UTF_8));
		try {
			test.main(new String[0]);
		} finally {
			// Restoring in finally keeps later tests printing to the real console even if main
			// throws.
			System.setOut(out);
		}
		// The trailing empty string makes the joined text end with a line separator, matching
		// output whose last line is terminated.
		assertEquals(String.join(System.lineSeparator(), "String:朱", "hasChinese:true", "hasSimpleChinese:false",
				"hasTraditionalChinese:true", "toSimple:朱", "toTraditional:朱", ""),
				bytes.toString(StandardCharsets.UTF_8));
	}

	@Test
	void toTraditionalConvertsAPhrase() {
		assertEquals("中華人民共和國", ZHConverter.toTraditional("中华人民共和国"));
	}

	@Test
	void toSimpleConvertsAPhrase() {
		assertEquals("体育馆", ZHConverter.toSimple("體育館"));
	}

	@Test
	void hasChineseFindsOneChineseCharacterAmongLatin() {
		assertTrue(ZHConverter.hasChinese("abc中def"));
		assertFalse(ZHConverter.hasChinese("abc def"));
	}

	@Test
	void hasSimpleChineseFindsASimplifiedOnlyCharacter() {
		assertTrue(ZHConverter.hasSimpleChinese("ok这"));
		assertFalse(ZHConverter.hasSimpleChinese("ok這"));
	}

	@Test
	void hasTraditionalChineseFindsABig5Character() {
		assertTrue(ZHConverter.hasTraditionalChinese("ok這"));
		assertFalse(ZHConverter.hasTraditionalChinese("ok这"));
	}

	@Test
	void charactersNoTableHoldsPassThroughAndEmptyStaysEmpty() {
		// Latin letters, digits, a space, full-width punctuation and a character that converts to
		// itself should all come back unchanged.
		String unmapped = "abc 123，。中";
		assertEquals(unmapped, ZHConverter.toTraditional(unmapped));
		assertEquals(unmapped, ZHConverter.toSimple(unmapped));
		assertEquals("", ZHConverter.toTraditional(""));
		assertEquals("", ZHConverter.toSimple(""));
		assertFalse(ZHConverter.hasChinese(""));
		assertFalse(ZHConverter.hasSimpleChinese(""));
		assertFalse(ZHConverter.hasTraditionalChinese(""));
	}

	@Test
	void simplifiedFormThatIsAlsoInBig5IsNotSimpleOnly() {
		// The two methods disagree on this character, so one cannot stand in for the other.
		assertFalse(ZHConverter.existSimple("干"));
		assertTrue(ZHConverter.checkSimple("干"));
	}
}
