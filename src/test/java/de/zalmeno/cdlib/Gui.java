package de.zalmeno.cdlib;

import de.zalmeno.cdlib.swing.action.ConfirmTitleAction;
import de.zalmeno.cdlib.swing.action.NewAction;
import de.zalmeno.cdlib.swing.action.OpenAction;
import de.zalmeno.cdlib.swing.action.StoreAsAction;
import de.zalmeno.cdlib.swing.model.TitleArtistComboBoxModel;
import de.zalmeno.cdlib.swing.model.TitleComboBoxModel;
import de.zalmeno.cdlib.swing.model.URLTextComponentModel;
import de.zalmeno.cdlib.xml.FileDB;
import de.zalmeno.cdlib.xml.SoundCarrier;
import de.zalmeno.cdlib.xml.SoundCarriers;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.AbstractDocument;
import javax.swing.text.JTextComponent;

/**
 * Test helper: drives the program's Swing parts from a test, on the event
 * dispatch thread, and closes the modal dialogs that the program opens.
 */
public final class Gui
{
  public interface Step
  {
    void run() throws Exception;
  }

  private Gui()
  {
  }

  /** Starts the step on the event dispatch thread, for steps that open a modal dialog. */
  public static Future<Void> later(Step step)
  {
    FutureTask<Void> task = new FutureTask<>(() -> { step.run(); return null; });
    SwingUtilities.invokeLater(task);
    return task;
  }

  /** Waits for a step started by later(). */
  public static void await(Future<Void> task) throws Exception
  {
    try
    {
      task.get(30, TimeUnit.SECONDS);
    }
    catch(ExecutionException e)
    {
      if(e.getCause() instanceof Error)
        throw (Error)e.getCause();
      throw (Exception)e.getCause();
    }
  }

  /** Runs the step on the event dispatch thread and waits for it. */
  public static void edt(Step step) throws Exception
  {
    await(later(step));
  }

  public static Application app() throws Exception
  {
    Application[] app = new Application[1];
    edt(() -> app[0] = Application.getInstance());
    return app[0];
  }

  /** Datei > Neu, leaving the changes of the library that was open. */
  public static void newLibrary() throws Exception
  {
    boolean changed = Application.env.getDB().isChanged();
    Future<Void> task = later(() -> NewAction.getInstance().actionPerformed(null));
    if(changed)
      answer(JOptionPane.YES_OPTION);
    await(task);
  }

  /** Datei > Öffnen ..., picking the file in the file chooser. */
  public static void open(File file) throws Exception
  {
    boolean changed = Application.env.getDB().isChanged();
    Future<Void> task = later(() -> OpenAction.getInstance().actionPerformed(null));
    if(changed)
      answer(JOptionPane.YES_OPTION);
    choose(file);
    await(task);
  }

  /** Datei > Speichern unter ..., picking the file in the file chooser. */
  public static void storeAs(File file) throws Exception
  {
    Future<Void> task = later(() -> StoreAsAction.getInstance().actionPerformed(null));
    choose(file);
    await(task);
  }

  /** Writes a library file of the given carriers. */
  public static File store(File file, SoundCarrier... carriers) throws Exception
  {
    SoundCarriers library = new SoundCarriers();
    for(SoundCarrier carrier : carriers)
      library.add(carrier);
    new FileDB(library, file).store();
    return file;
  }

  /**
   * Runs the action that opens the title dialog, enters name, artist and URL
   * and presses its OK button. Returns the name the dialog showed first.
   */
  public static String title(Step action, String name, String artist, String url) throws Exception
  {
    Future<Void> task = later(action);
    JDialog dialog = (JDialog)SwingUtilities.getWindowAncestor(showing(JComboBox.class));
    String[] shown = new String[1];
    edt(() -> {
      shown[0] = (String)combo(dialog, TitleComboBoxModel.class).getSelectedItem();
      type(combo(dialog, TitleComboBoxModel.class), name);
      type(combo(dialog, TitleArtistComboBoxModel.class), artist);
      text(dialog, URLTextComponentModel.class).setText(url);
      for(JButton button : all(dialog, JButton.class))
        if(Arrays.asList(button.getActionListeners()).contains(ConfirmTitleAction.getInstance()))
          button.doClick();
    });
    await(task);
    return shown[0];
  }

  /** Types the value into the editable combo box and presses Enter. */
  public static void type(JComboBox box, String value)
  {
    JTextField editor = (JTextField)box.getEditor().getEditorComponent();
    editor.setText(value);
    editor.postActionEvent();
  }

  /** Waits for a modal dialog holding a component of the given type to show. */
  public static <T extends Component> T showing(Class<T> type) throws Exception
  {
    for(int i = 0; i < 600; i++)
    {
      for(Window window : Window.getWindows())
      {
        if(window instanceof JDialog && ((JDialog)window).isModal() && window.isShowing()
           && !all(window, type).isEmpty())
          return all(window, type).get(0);
      }
      Thread.sleep(50);
    }
    throw new AssertionError("No dialog with a " + type.getSimpleName() + " showed.");
  }

  /** Answers the option pane that shows and returns it. */
  public static JOptionPane answer(int option) throws Exception
  {
    JOptionPane pane = showing(JOptionPane.class);
    edt(() -> pane.setValue(option));
    return pane;
  }

  /** Picks the file in the file chooser that shows and approves it. */
  public static void choose(File file) throws Exception
  {
    JFileChooser chooser = showing(JFileChooser.class);
    edt(() -> { chooser.setSelectedFile(file); chooser.approveSelection(); });
  }

  /** The components of the given type under the container, in their order. */
  public static <T> List<T> all(Component component, Class<T> type)
  {
    List<T> found = new ArrayList<>();
    if(type.isInstance(component))
      found.add(type.cast(component));
    if(component instanceof Container)
      for(Component child : ((Container)component).getComponents())
        found.addAll(all(child, type));
    return found;
  }

  public static <T> T one(Component component, Class<T> type)
  {
    return all(component, type).get(0);
  }

  /** The combo box under the container that shows the given kind of model. */
  public static JComboBox combo(Component component, Class<?> modelType)
  {
    for(JComboBox box : all(component, JComboBox.class))
      if(modelType.isInstance(box.getModel()))
        return box;
    throw new AssertionError("No combo box with a " + modelType.getSimpleName());
  }

  /** The text component under the container that the given kind of model listens to. */
  public static JTextComponent text(Component component, Class<?> modelType)
  {
    for(JTextComponent field : all(component, JTextComponent.class))
      if(Arrays.stream(((AbstractDocument)field.getDocument()).getDocumentListeners())
           .anyMatch(modelType::isInstance))
        return field;
    throw new AssertionError("No text component with a " + modelType.getSimpleName());
  }
}
