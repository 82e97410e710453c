/*
 * Stand-in for the simulation library's ControlSound: a check box that, while checked, plays its
 * audio file once each time its variable turns true.
 */
package org.colos.ejs.library.control.swing;

import java.net.URL;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

public class ControlSound extends ControlElement {
  private final JCheckBox box = new JCheckBox();
  private String audioFile;
  private Clip clip;
  private boolean on = false, failed = false;

  @Override public Object getObject() { return box; }

  @Override protected void setValue(String property, Object value) {
    if ("variable".equals(property)) {
      boolean was = on;
      on = toBoolean(value);
      if (on && !was && box.isSelected()) play();
    }
    else if ("audiofile".equals(property)) {
      if (!value.toString().equals(audioFile)) clip = null;
      audioFile = value.toString();
    }
    else if ("text".equals(property)) box.setText(value.toString());
    else super.setValue(property, value);
  }

  private void play() {
    if (failed) return;
    try {
      if (clip==null) {
        URL url = ResourceLoader.getResource(audioFile);
        if (url==null) throw new IllegalArgumentException("not found: "+audioFile);
        clip = AudioSystem.getClip();
        clip.open(AudioSystem.getAudioInputStream(url));
      }
      clip.stop();
      clip.setFramePosition(0);
      clip.start();
    }
    catch (Exception exc) { // no audio device, or no such file: say so once and go on
      failed = true;
      System.err.println("No sound: "+exc);
    }
  }
}
