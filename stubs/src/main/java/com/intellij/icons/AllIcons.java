// Stand-in for the IDE platform's icons.
package com.intellij.icons;

import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class AllIcons {
  /**
   * Blank 16-pixel images, unlike the platform's drawn icons.
   */
  public static class Nodes {
    public static final Icon Variable = new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
    public static final Icon Function = new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
  }
}
