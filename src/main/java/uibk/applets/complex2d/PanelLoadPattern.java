/*
 * Shows a pattern chooser above a stack of four creation panels (grid, polar coordinates, house,
 * intersection) and makes only the panel for the chosen pattern visible. The chooser is a
 * PanelLoadExample built from parallel arrays of option labels, example formulas and actions.
 * Every option shares one LoadAction that matches the selected label against the same localized
 * strings and toggles visibility in the overlay. initComponents builds the chooser before the
 * overlay, but the action reads the panel fields only when it runs, so the panels exist by then.
 */
package uibk.applets.complex2d;

import javax.swing.BoxLayout;
import javax.swing.JTextField;
import javax.swing.OverlayLayout;

import uibk.mtk.swing.PanelLoadExample;
import uibk.mtk.swing.base.MPanel;

/**
 * Panel fur das Laden und erstellen von Objekten.
 */
public class PanelLoadPattern extends MPanel {

    AppletComplex2D main;
    PanelCreatePolar panelpolar;
    PanelCreateGrid panelgrid;
    PanelCreateHouse panelhouse;
    PanelCreateCut panelcut;
    MPanel overlaypanel;

    public PanelLoadPattern(AppletComplex2D main) {
        this.main = main;
        initComponents();
    }

    private MPanel createPanelLoad() {
        // options, values and actions are parallel arrays; entry i in each belongs to the same
        // pattern, so their order must stay aligned.
        String[] options = new String[] {
                Messages.getString("PanelLoadPattern.Grid"),
                Messages.getString("PanelLoadPattern.PolarCoordinates"),
                Messages.getString("PanelLoadPattern.House"),
                Messages.getString("PanelLoadPattern.Intersection")
        };
        // An empty array of text fields is passed on unchanged.
        JTextField[] textfields = new JTextField[] {
        };
        // One example formula per pattern, in the same order as options: the grid pairs with
        // log(z) and the intersection pairs with z*(i+1)/2.
        String[][] values = new String[][] {
                {
                        "log(z)"
                },
                {
                        "z^2"
                },
                {
                        "exp(z)"
                },
                {
                        "z*(i+1)/2"
                }
        };

        // Labels are compared against freshly fetched messages with the same keys as options, so
        // those keys must match. An item that matches no label changes no visibility and only
        // triggers the revalidate.
        PanelLoadExample.LoadAction action = new PanelLoadExample.LoadAction() {
            public void execute(String item) {
                if (item.equals(Messages.getString("PanelLoadPattern.Grid"))) {
                    panelhouse.setVisible(false);
                    panelgrid.setVisible(true);
                    panelpolar.setVisible(false);
                    panelcut.setVisible(false);
                }
                if (item.equals(Messages.getString("PanelLoadPattern.PolarCoordinates"))) {
                    panelhouse.setVisible(false);
                    panelgrid.setVisible(false);
                    panelpolar.setVisible(true);
                    panelcut.setVisible(false);
                }
                if (item.equals(Messages.getString("PanelLoadPattern.House"))) {
                    panelhouse.setVisible(true);
                    panelgrid.setVisible(false);
                    panelpolar.setVisible(false);
                    panelcut.setVisible(false);
                }
                if (item.equals(Messages.getString("PanelLoadPattern.Intersection"))) {
                    panelcut.setVisible(true);
                    panelhouse.setVisible(false);
                    panelgrid.setVisible(false);
                    panelpolar.setVisible(false);
                }
                // Revalidating makes the OverlayLayout lay out its children again after the
                // visibility changes.
                overlaypanel.revalidate();
            }
            
        };
         
        // The same action instance handles all four options, because it tells them apart by the
        // item string.
        PanelLoadExample.LoadAction[] actions = new PanelLoadExample.LoadAction[] {
               action,action,action,action
        };
        return new PanelLoadExample(Messages.getString("PanelLoadPattern.Pattern"), Messages.getString("PanelLoadPattern.Pattern"), options, textfields,
                                    values, actions);
    }

    /**
     * Panel enthalt die uebereinanderliegenden Panels zum Erstellen von Gitter,
     * Polarkoordinaten, Haus und Schnitt; sichtbar ist jeweils nur eines.
     */
    MPanel createOverlayPanel() {
        // OverlayLayout stacks all four panels in the same area, so the visibility flags decide
        // which one shows.
        overlaypanel = new MPanel();
        overlaypanel.setLayout(new OverlayLayout(overlaypanel));
        
        panelgrid = new PanelCreateGrid(main);
        panelpolar = new PanelCreatePolar(main);
        panelhouse = new PanelCreateHouse(main);
        panelcut = new PanelCreateCut(main);
        
        overlaypanel.add(panelgrid);
        overlaypanel.add(panelpolar);
        overlaypanel.add(panelhouse);
        overlaypanel.add(panelcut);
        
        // Only the grid panel stays visible at first, which matches the first option in the
        // chooser.
        panelpolar.setVisible(false);
        panelhouse.setVisible(false);
        panelcut.setVisible(false);
        return overlaypanel;
    }

    protected void initComponents() {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        add(createPanelLoad());
        add(createOverlayPanel());
    }

}
