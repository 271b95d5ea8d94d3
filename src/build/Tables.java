import com.ibm.icu.text.Transliterator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.util.Properties;

/**
 * Build step: writes the two tables that ZHConverter loads into the directory given as the only
 * argument, over the range U+4E00 to U+9FA5 that hasChinese accepts.
 * chinese.properties: each Traditional character whose ICU4J "Hant-Hans" form differs, mapped to
 * that Simplified form. big5.properties: each character of the range that the JDK's Big5 charset
 * can encode.
 */
public class Tables {

	public static void main(String[] args) throws IOException {
		Transliterator hantHans = Transliterator.getInstance("Hant-Hans");
		CharsetEncoder big5 = Charset.forName("Big5").newEncoder();
		Properties t2s = new Properties();
		Properties big5Chars = new Properties();
		for (char c = '\u4e00'; c <= '\u9fa5'; c++) {
			String s = String.valueOf(c);
			String simple = hantHans.transliterate(s);
			if (!simple.equals(s))
				t2s.setProperty(s, simple);
			if (big5.canEncode(c))
				big5Chars.setProperty(s, "");
		}
		File dir = new File(args[0]);
		dir.mkdirs();
		store(t2s, new File(dir, "chinese.properties"));
		store(big5Chars, new File(dir, "big5.properties"));
	}

	private static void store(Properties table, File file) throws IOException {
		try (OutputStream out = new FileOutputStream(file)) {
			table.store(out, null);
		}
	}
}
