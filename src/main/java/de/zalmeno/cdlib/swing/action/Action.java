package de.zalmeno.cdlib.swing.action;

import de.zalmeno.cdlib.Application;
import de.zalmeno.cdlib.Debugable;
import de.zalmeno.shared.tools.InvalidPropertiesException;
import de.zalmeno.shared.tools.PropertiesKeys;

import java.awt.Component;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JButton;

public abstract class Action extends AbstractAction 
    implements PropertiesKeys, Debugable
{
    protected List components = new Vector();
    protected Icon icon;
    protected String name;

    /**
     * Basic constructor for all actions.
     * @param name The name of the action.
     * @param icon Associated icon.
     */

    protected Action(String name, Icon icon)
    {
        super(name, icon);
        this.name = name;
        this.icon = icon;
    }

    /**
     * Basic constructor for actions w/o associated icon.
     * @param name The name of the action.
     */

    protected Action(String name)
    {
        super(name);
        this.name = name;
    }

    /**
     * Get the icon associated with this action.
     * @return The icon or <b>null</b> if not associated.
     */

    public Icon getIcon()
    {
        return icon;
    }

    /**
     * Get the action name.
     * @return The name.
     */

    public String getName()
    {
        return name;
    }

    /**
     * Enable/Disable this action.
     * @param enabled <b>true</b> if the action shall be enabled, <b>false</b>
     * otherwise.
     */

    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);

        for(int i = 0; i < components.size(); i++)
            ((Component)components.get(i)).setEnabled(enabled);
    }

    /**
     * Get the icon button to launch this action.
     * @return JButton for launching this action. It's not necessary to add
     * an action listener, it's already done internally.
     */

    public JButton getIconButton()
    {
        JButton button = new JButton(icon);
        button.addActionListener(this);
        components.add(button);
        return button;
    }

    /**
     * Get the text button to launch this action.
     * @return JButton for launching this action. It's not necessary to add
     * an action listener, it's already done internally.
     */

    public JButton getTextButton()
    {
        JButton button = new JButton(name);
        button.addActionListener(this);
        components.add(button);
        return button;
    }

    public static final String getImagePath() throws InvalidPropertiesException
    {
        return Application.env.imageBase.getAbsolutePath();
    }
}
