package ir.elmevia.weatherpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import org.junit.Test;

public class DetailsTest extends AppTestBase {
	@Test
	public void aboutPageShowsNameVersionAndEmail() throws Exception {
		main.initializeProcessGlobals();
		details._h1 = 4;
		details d = startDetails(new Intent(app, details.class));
		assertNotNull(find(d.layout, "هواشناسی و رادار"));
		assertNotNull(find(d.layout, "نسخه 2.2"));
		assertNotNull(find(d.layout, "ایمیل: info@weather.example"));
		assertEquals(3, texts(d.layout).size());
	}
}
