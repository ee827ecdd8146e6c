/*
 * Builds the panel where the user enters a complex function f(z) and either maps every source
 * object through it or clears both drawing panels. Pressing Enter in the formula field and
 * pressing the Map button both send the "compute" command to actionPerformed, which parses the
 * function, runs mapall and repaints the destination panel; the Clear button sends "clear". mapall
 * walks the source panel's mappable objects in order and maps each one with the discretization
 * count read from paneldiscretsize. It adds each image to the destination panel and widens a
 * shared bounding rectangle that becomes the destination scene's limits. All state lives in the
 * main applet's panels, reached through the main field.
 */
package uibk.applets.complex2d;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;

import uibk.applets.complex2d.objects.MappableObject;
import uibk.mtk.geom.CoordinateRect2D;
import uibk.mtk.math.functions.ComplexFunction;
import uibk.mtk.swing.base.ComplexFunctionTextField;
import uibk.mtk.swing.base.MPanel;
import uibk.mtk.swing.base.TitledPanel;

/**
 * Panel for the function definition and mapping the complex objects.
 */
public class PanelFunction extends MPanel implements ActionListener {

    private AppletComplex2D main;
    ComplexFunctionTextField textFunction;

    public PanelFunction(AppletComplex2D main) {
        this.main = main;
        initComponents();
    }

    void initComponents() {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        add(createPanelDef());
        // The glue takes any extra height, so the definition panel stays at the top and the
        // buttons stay at the bottom.
        add(Box.createVerticalGlue());
        add(createPanelButtons());
    }

    /**
     * Teile des Panels werden angelegt.
     */
    private MPanel createPanelDef() {
        MPanel panelfunction = new TitledPanel(Messages.getString("PanelFunction.DefineFunction"));
        panelfunction.setLayout(new GridBagLayout());
        // The 100-pixel maximum height keeps BoxLayout from stretching this panel vertically.
        panelfunction.setMaximumSize(new Dimension(2000, 100));
        textFunction = new ComplexFunctionTextField(10,AppletComplex2D.VAR);
        // The field uses the same command as the Map button, so Enter in the field maps exactly as
        // a button press would.
        textFunction.setActionCommand("compute");
        textFunction.addActionListener(this);
        textFunction.setToolTipText(Messages.getString("PanelFunction.FormulaForComplexFun") + AppletComplex2D.VAR + Messages.getString("PanelFunction.Insert"));
        
        panelfunction.add(new JLabel("f(z)="),
                new GridBagConstraints(0,0,1,1,0,0,GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,new Insets(0,0,5,0),0,0));
        panelfunction.add(textFunction,
                new GridBagConstraints(1,0,1,1,0,0,GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,new Insets(0,5,5,0),0,0));

        return panelfunction;
    }

    /**
     * Teile des Panels werden angelegt.
     */
    private MPanel createPanelButtons() {
        MPanel panelButtons = new MPanel();

        // One row with two cells and a 30-pixel horizontal gap between the Map and Clear buttons.
        panelButtons.setLayout(new GridLayout(1,2,30,5));
        panelButtons.setMaximumSize(new Dimension(2000, 100));
        panelButtons.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
        JButton buttonCalc = new JButton(Messages.getString("PanelFunction.Map"));
        buttonCalc.setActionCommand("compute");
        buttonCalc.addActionListener(this);
        buttonCalc.setToolTipText(Messages.getString("PanelFunction.ComputeImage"));
        JButton buttonClear = new JButton(Messages.getString("PanelFunction.Delte"));
        buttonClear.setActionCommand("clear");
        buttonClear.addActionListener(this);
        buttonClear.setToolTipText(Messages.getString("PanelFunction.DeleteAll"));
        panelButtons.add(buttonCalc);
        panelButtons.add(buttonClear);
        return panelButtons;
    }

    /**
     * Empties both panels and resets both scenes to the square from -1 to 1 on each axis, then
     * reports on the source panel.
     */
    private void clear() {
        main.mathpanelsource.clearMappables();
        main.mathpaneldest.clearMappedObjects();
        main.mathpaneldest.getScene2d().setLimits( -1,1,-1,1);
        main.mathpanelsource.getScene2d().setLimits( -1,1,-1,1);
        main.mathpaneldest.repaint();
        main.mathpanelsource.repaint();
        main.mathpanelsource.report(Messages.getString("PanelFunction.DeletedAll"));
    }

    /**
     * Action ist ausgelost worden.
     */
    public void actionPerformed(ActionEvent ev) {
        // The two commands are distinct strings, so at most one of these branches runs per event.
        if (ev.getActionCommand().equals("clear")) {
            clear();
        }
        if (ev.getActionCommand().equals("compute")) {
            // Alte Daten entfernen
            main.mathpaneldest.clearMappedObjects();
            ComplexFunction function;
            try {
                // A parse error is reported with its exception and the method returns, so neither
                // mapall nor the repaint runs.
                function = textFunction.getFunction();
            }
            catch (Exception e) {
                main.mathpanelsource.reportError(Messages.getString("PanelFunction.ErrorFunction"),e);
                return;
            }
            try {
                // Abbildung aller Objekte
                mapall(function);
            }
            catch (Exception e) {
                // Mapping errors are only reported; the destination is still repainted below.
                main.mathpanelsource.reportError(e);

            }
            // ...und Darstellung
            main.mathpaneldest.repaint();
        }
    }

    /**
     * Hier wird die Abbildung durchgefuhrt
     */
    private void mapall(ComplexFunction function) throws Exception {

        // The discretization count is read once and used for every object in this pass.
        Iterator it = main.mathpanelsource.getMappables();
        int num = main.paneldiscretsize.getDiscretizationNum();

        // With no source objects nothing is mapped and the destination limits are left unchanged.
        if (!it.hasNext()) {
            main.mathpanelsource.reportError(Messages.getString("PanelFunction.ErrorNoObjectToMap"));
            return;
        }

        // rect starts as the first image's limits and is widened only when a later image's limits
        // fall outside it. For example, [0,1]x[0,1] followed by [2,3]x[0,1] gives the combination
        // of both rectangles, while a contained [0.2,0.5]x[0.2,0.5] leaves rect as it is.
        CoordinateRect2D rect = null;
        while (it.hasNext()) {
            MappableObject mappable = (MappableObject) it.next();
            try {
                // Abbildung (hier evtl. vorher Diskretisieren)
                mappable.map(function, num);
                if (rect == null) {
                    rect = mappable.getMappedObject().getLimits();
                }
                else {
                    CoordinateRect2D temp = mappable.getMappedObject().getLimits();
                    if (!rect.contains(temp))
                        rect = rect.combine(temp);
                }
                main.mathpaneldest.add(mappable.getMappedObject());
            }
            catch (Exception e) {
                // One failing object clears every image in the destination, including images from
                // earlier objects in this pass. The original exception is replaced by a generic
                // localized one.
                main.mathpaneldest.clearMappedObjects();
                throw new Exception(Messages.getString("PanelFunction.ErrorObjectNotMapable"));
            }
            // The limits and the success report are updated inside the loop, once after each
            // successfully mapped object.
            main.mathpaneldest.getScene2d().setLimits(rect);
            main.mathpanelsource.reportSuccess(Messages.getString("PanelFunction.ObjectMapped"));
        }
    }
}
