/*
 * Provides the Sass icon as a blank, fully transparent 16 by 16 image.
 */
package icons;

import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class SassIcons {
  public static final Icon Sass = new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
}
