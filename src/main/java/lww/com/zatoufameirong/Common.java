/*
 * App-wide mutable static state that every screen reads and writes: the picture-category titles
 * and current selection, the day count and unlock flag, the picture names and text loaded from
 * assets, and the video rows.
 */
package lww.com.zatoufameirong;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Common {
	// 图片扎发的分类，第9个起需要解锁
	public static String[] title = { "简单马尾辫", "丸子头", "三股辫", "鱼骨辫", "蜈蚣辫",
			"公主头", "法式编发", "韩式盘发", "蝎子辫", "侧编发" };
	// 选中的分类
	public static String selectedCategory = "0";
	// 距2013/10/18的天数
	public static long idother;
	/**
	 * Held as the text "false" or "true", not a boolean; the tests set "true" and put "false" back
	 * after each test.
	 */
	public static String isok = "false";
	// 分类的图片名
	public static List<String> pictureNames = new ArrayList<String>();

	// 视频扎发
	public static String[] shipingtitle = { "三股辫视频教学", "鱼骨辫视频教学" };
	/**
	 * The video title, thumbnail and link arrays are parallel: index i in each describes the same
	 * row.
	 */
	public static int[] shipingarrays = { R.drawable.s001, R.drawable.s002 };
	public static String[] shipingurl = { "http://example.com/zatoufa/sangubian.mp4",
			"http://example.com/zatoufa/yugubian.mp4" };

	// 分类名，与title相同
	public static List<String> categoryNames = Arrays.asList(title);
	// 最后读到的分类文字
	public static String categoryText = "";
}
