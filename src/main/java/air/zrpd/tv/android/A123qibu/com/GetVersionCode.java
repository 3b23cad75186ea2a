/*
 * Prints a fixed version string to standard output when run.
 */
package air.zrpd.tv.android.A123qibu.com;

/**
 * 用以获得版本号的字符串
 * */
public class GetVersionCode {

	public static void main(String[] args) {
		System.out.println("20.8.28");
	}

}
