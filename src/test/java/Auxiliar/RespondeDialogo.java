package Auxiliar;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/** Test helper: answers the next dialog shown the way a user would. */
public class RespondeDialogo {

    /**
     * In the background, waits for the next dialog, hands it to accion (to type or pick a row),
     * then presses the button labelled boton; the future gives the dialog's texts, one a line.
     */
    public static Future<String> responder(String boton, Consumer<JDialog> accion) {
        return ForkJoinPool.commonPool().submit(() -> {
            JDialog dialogo = null;
            for (int i = 0; dialogo == null && i < 200; i++) {
                Thread.sleep(50);
                for (Window ventana : Window.getWindows()) {
                    if (ventana instanceof JDialog && ventana.isShowing()) dialogo = (JDialog) ventana;
                }
            }
            JDialog visto = dialogo;
            StringBuilder textos = new StringBuilder();
            SwingUtilities.invokeAndWait(() -> {
                buscar(visto, JLabel.class).stream().filter(etiqueta -> etiqueta.getText() != null)
                        .forEach(etiqueta -> textos.append(etiqueta.getText()).append('\n'));
                accion.accept(visto);
                buscar(visto, AbstractButton.class).stream().filter(b -> boton.equals(b.getText())).findFirst().get().doClick();
            });
            return textos.toString();
        });
    }

    /** The components of the given class inside the container, at any depth. */
    public static <T> List<T> buscar(Container contenedor, Class<T> tipo) {
        List<T> res = new ArrayList<>();
        for (Component hijo : contenedor.getComponents()) {
            if (tipo.isInstance(hijo)) res.add(tipo.cast(hijo));
            if (hijo instanceof Container) res.addAll(buscar((Container) hijo, tipo));
        }
        return res;
    }
}
