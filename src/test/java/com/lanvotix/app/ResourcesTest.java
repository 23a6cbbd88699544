/*
 * Walks each nested class of R by reflection and checks that every field's id resolves back to the
 * same type and entry name. Font resources also have their header checked. It then pins the total
 * field count and two dev-server values.
 */
package com.lanvotix.app;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import java.io.DataInputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  @Test
  public void everyIdInRResolvesToItsResource() throws Exception {
    Resources res = RuntimeEnvironment.getApplication().getResources();
    int count = 0;
    for (Class<?> type : R.class.getClasses()) {
      for (Field field : type.getFields()) {
        int id = field.getInt(null);
        // Style fields use underscores where entry names use dots, e.g. field
        // Theme_App_SplashScreen matches entry Theme.App.SplashScreen.
        String name = type == R.style.class ? field.getName().replace('_', '.') : field.getName();
        assertEquals(type.getSimpleName() + "/" + name,
            res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id));
        if (name.contains("_fonts_")) {
          try (DataInputStream font = new DataInputStream(res.openRawResource(id))) {
            // A TrueType font starts with sfnt version 0x00010000.
            assertEquals(name, 0x00010000, font.readInt());
          }
        }
        count++;
      }
    }
    // Adding or removing any resource changes this total.
    assertEquals(44, count);
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
  }
}
