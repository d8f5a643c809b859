/*
 * Checks each launcher button's label, then clicks it and reads the started intent's target class
 * through Screens.started.
 */
package lww.com.zatoufameirong;

import static lww.com.zatoufameirong.Screens.started;
import static org.junit.Assert.assertEquals;

import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * JUnit makes a new test instance for each test method, so every test gets its own
	 * MainActivity taken through create, start and resume.
	 */
	private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

	@Test
	public void pictureButtonOpensTheCategories() {
		Button button = main.findViewById(R.id.stream_button);
		assertEquals("图片扎发", button.getText().toString());
		button.performClick();
		assertEquals(OneActivity.class.getName(), started(main).getComponent().getClassName());
	}

	@Test
	public void videoButtonOpensTheVideos() {
		Button button = main.findViewById(R.id.message_four);
		assertEquals("视频扎发", button.getText().toString());
		button.performClick();
		assertEquals(FourActivity.class.getName(), started(main).getComponent().getClassName());
	}
}
