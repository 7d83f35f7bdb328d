// A replacement for the maker's GUI library (ru.quateria.Utils): ru.quateria.Utils.gui.drawmodule.GuiDrawUtils: text and
// rounded boxes. Nothing is drawn; each piece of text is recorded (FontRenderer.record) at the top left where it would
// be drawn, unless its box lies wholly outside the scissor box. Only the members the cabinet mod calls.
package ru.quateria.Utils.gui.drawmodule;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.FontRenderer;

import ru.quateria.Utils.CustomFont.EnumStringRenderType;
import ru.quateria.Utils.CustomFont.FontContainer;

public class GuiDrawUtils {

    public static void drawRoundedRect(float x, float y, float width, float height, float radius, int color, double alpha) {
    }

    public static void drawStringNoScale(FontContainer font, String text, float x, float y, float scale, int color) {
        record(font, text, x, y, scale);
    }

    public static void drawStringNoScaleGui(FontContainer font, String text, float x, float y, float scale, int color) {
        record(font, text, x, y, scale);
    }

    /** Text that ends at x. */
    public static void drawRightStringNoXYScale(FontContainer font, String text, float x, float y, float scale, int color) {
        record(font, text, x - font.width(text) * scale, y, scale);
    }

    /** Text centred on x. */
    public static void drawCenteredStringNoXYScale(FontContainer font, String text, float x, float y, float scale, int color) {
        record(font, text, x - font.width(text) * scale / 2F, y, scale);
    }

    /** Text broken into lines no wider than maxWidth, one below the other. */
    public static void drawSplittedStringNoScale(FontContainer font, String text, float x, float y, float scale, float maxWidth,
                                                 float lineSpacing, int color, EnumStringRenderType type) {
        float lineY = y;
        for (String line : split(font, text, maxWidth / scale)) {
            float lineX = type == EnumStringRenderType.CENTERED ? x + (maxWidth - font.width(line) * scale) / 2F : x;
            record(font, line, lineX, lineY, scale);
            lineY += font.height(line) * 2F * scale * lineSpacing;
        }
    }

    private static List<String> split(FontContainer font, String text, float maxWidth) {
        List<String> lines = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        for (String word : text.split(" ")) {
            String next = line.length() == 0 ? word : line + " " + word;
            if (line.length() > 0 && font.width(next) > maxWidth) {
                lines.add(line.toString());
                line = new StringBuilder(word);
            } else {
                line = new StringBuilder(next);
            }
        }
        lines.add(line.toString());
        return lines;
    }

    private static void record(FontContainer font, String text, float x, float y, float scale) {
        if (GuiUtils.isVisible(x, y, font.width(text) * scale, font.height(text) * scale)) {
            FontRenderer.record(text, x, y);
        }
    }
}
