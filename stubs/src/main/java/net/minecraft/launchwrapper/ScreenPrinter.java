// Part of the host stand-in (see Launch): prints the open screen as text, since there is no window. It gives the
// screen's class, each visible button, card (a small screen the screen holds in a list, such as the warp rows)
// and module with its label and box (x,y width x height in display pixels), the text drawn in the last frame with its
// position, the chat lines the player was sent, and a container screen's slots that hold an item, with their boxes.
package net.minecraft.launchwrapper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Slot;

import ru.quateria.Utils.gui.GuiButtonAdvanced;
import ru.quateria.Utils.gui.GuiButtonNew;
import ru.quateria.Utils.gui.GuiExtended;
import ru.quateria.Utils.gui.GuiModule;
import ru.quateria.Utils.gui.GuiSmallScreen;

public class ScreenPrinter {
    public static String print(Minecraft mc) {
        StringBuilder out = new StringBuilder();
        GuiScreen screen = mc.field_71462_r;
        out.append("screen: ").append(screen == null ? "none (in the world)" : screen.getClass().getName()).append('\n');
        if (screen != null) {
            screen(out, screen, "  ");
        }
        for (String text : FontRenderer.drawnText) {
            out.append("  text: ").append(text).append('\n');
        }
        for (String line : mc.field_71439_g == null ? Collections.<String>emptyList() : mc.field_71439_g.chat) {
            out.append("  chat: ").append(line).append('\n');
        }
        return out.toString();
    }

    private static void screen(StringBuilder out, GuiScreen screen, String indent) {
        if (screen instanceof GuiContainer) {
            slots(out, (GuiContainer) screen, indent);
        }
        for (Object button : list(screen, "field_146292_n")) {
            button(out, button, indent);
        }
        for (Object card : cards(screen)) {
            GuiSmallScreen small = (GuiSmallScreen) card;
            out.append(indent).append("card ").append(card.getClass().getSimpleName())
                    .append(box(small.xPosition, small.yPosition, small.width, small.height)).append('\n');
            for (Object button : list(card, "buttonList")) {
                button(out, button, indent + "  ");
            }
        }
        if (screen instanceof GuiExtended) {
            for (GuiModule module : ((GuiExtended) screen).getModules()) {
                out.append(indent).append("module ").append(module.getClass().getSimpleName())
                        .append(box(module.getX(), module.getY(), module.getWidthTemp(), module.getHeightTemp()))
                        .append(module.isActive() ? " active" : "").append('\n');
                if (module.isActive()) {
                    screen(out, module, indent + "  ");
                }
            }
        }
    }

    /** The cards a screen holds: the small screens in any of its collection fields. */
    private static List<Object> cards(GuiScreen screen) {
        List<Object> cards = new ArrayList<>();
        for (Class<?> type = screen.getClass(); type != GuiScreen.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Collection.class.isAssignableFrom(field.getType()) && !Modifier.isStatic(field.getModifiers())) {
                    for (Object o : list(screen, field.getName())) {
                        if (o instanceof GuiSmallScreen && cards.stream().noneMatch(card -> card == o)) {
                            cards.add(o);
                        }
                    }
                }
            }
        }
        return cards;
    }

    /** A container screen's slots that hold an item: the stack and the slot's box. */
    private static void slots(StringBuilder out, GuiContainer screen, String indent) {
        try {
            Field left = GuiContainer.class.getDeclaredField("field_147003_i");
            Field top = GuiContainer.class.getDeclaredField("field_147009_r");
            left.setAccessible(true);
            top.setAccessible(true);
            for (Object o : screen.field_147002_h.field_75151_b) {
                Slot slot = (Slot) o;
                if (slot.func_75211_c() != null) {
                    out.append(indent).append("slot ").append(slot.func_75211_c()).append(box(left.getInt(screen)
                            + slot.field_75223_e, top.getInt(screen) + slot.field_75221_f, 16, 16)).append('\n');
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void button(StringBuilder out, Object o, String indent) {
        if (o instanceof GuiButtonNew) {
            GuiButtonNew b = (GuiButtonNew) o;
            if (b.visible) {
                out.append(indent).append("button ").append(o.getClass().getSimpleName()).append(" \"")
                        .append(b.displayString == null ? "" : b.displayString).append('"')
                        .append(box(b.xPosition, b.yPosition, b.width, b.height))
                        .append(o instanceof GuiButtonAdvanced && ((GuiButtonAdvanced) o).isActive() ? " active" : "")
                        .append(b.enabled ? "" : " disabled").append('\n');
            }
        } else if (o instanceof GuiButton) {
            GuiButton b = (GuiButton) o;
            if (b.field_146125_m) {
                out.append(indent).append("button ").append(o.getClass().getSimpleName()).append(" \"").append(b.field_146126_j)
                        .append('"').append(box(b.field_146128_h, b.field_146129_i, b.field_146120_f, b.field_146121_g)).append('\n');
            }
        }
    }

    private static String box(float x, float y, float w, float h) {
        return String.format(" [%d,%d %dx%d]", Math.round(x), Math.round(y), Math.round(w), Math.round(h));
    }

    /** A collection field of the object by name, searched up its classes; empty when it has none. */
    private static Collection<?> list(Object o, String name) {
        for (Class<?> type = o.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                Object value = field.get(o);
                return value instanceof Collection ? (Collection<?>) value : Collections.emptyList();
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return Collections.emptyList();
    }
}
