package lww.com.zatoufameirong;

import java.util.Arrays;
import java.util.List;

public class Common {
	// 分类名，与Commontwo.title相同
	public static List<String> friendlist = Arrays.asList(Commontwo.title);
	// 最后读到的分类文字
	public static String friendlisttwo = "";
}
