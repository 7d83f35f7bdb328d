/*
 * Draws a case-shop tile: an outlined box whose inner fill fades with hover, and, when a case is
 * attached, stacked badges for the owned count and the discount, the case background, its name and
 * its price with a coin icon. The background texture is resolved once in the constructor from the
 * case's texture name. drawButton runs updateAnimation every frame before drawing, so animAlfa
 * moves a little toward its target on each frame.
 */
package ru.quateria.cabinet.module.cases.client.gui;

import net.minecraft.util.ResourceLocation;

import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.CustomFont.FontContainer;
import ru.quateria.Utils.gui.GuiButtonAdvanced;
import ru.quateria.Utils.gui.drawmodule.AnimationHelper;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.cabinet.ResourceVariables;
import ru.quateria.cabinet.module.cases.CaseClient;

public class GuiButtonCase extends GuiButtonAdvanced {

    private CaseClient caseClient;
    private ResourceLocation textureButtonCase;
    private float animAlfa = 0.0F;

    public GuiButtonCase(int id, float x, float y, float width, float height, String text, CaseClient caseClient) {
        super(id, x, y, width, height, text);
        this.caseClient = caseClient;
        // caseClient is dereferenced here, so it must be non-null at construction even though
        // drawButton checks for null; setCaseClient later swaps the data but leaves this texture
        // unchanged.
        this.textureButtonCase = new ResourceLocation("cabinet", String.format("textures/gui/cases/gui/%s.png", caseClient.getCaseItem().getTexture()));
    }

    @Override
    public void drawButton(int mouseX, int mouseY) {
        if (this.visible) {
            // Hover is recomputed each frame and stored in the inherited field before the
            // animation step reads it.
            boolean hovered = GuiUtils.isInBox(xPosition, yPosition, width, height, mouseX, mouseY);
            this.hovered = hovered;
            updateAnimation(hovered);

            GuiUtils.drawRectS(xPosition, yPosition, width, height, 0x192B62, 1);
            // The inner fill uses animAlfa as its alpha, so at 0 the outline colour drawn just
            // above shows through the whole tile, and at 1 the darker fill covers it.
            GuiUtils.drawRectS(xPosition + 1, yPosition + 1, width - 2, height - 2, 0x101E48, animAlfa);

            if (caseClient != null) {
                // yStart is the top of the next badge; each badge that is drawn advances it by 28
                // scaled units, so the discount badge sits under the owned-count badge when both
                // appear and at the top otherwise.
                float yStart = yPosition + ScaleGui.get(7);

                if (caseClient.getAmount() > 0) {
                    // Количество кейсов на руках
                    GuiUtils.drawRectS(xPosition + ScaleGui.get(6), yStart, ScaleGui.get(81), ScaleGui.get(23), 0x192B62, 1);
                    GuiUtils.drawRectS(xPosition + ScaleGui.get(6) + 1, yStart + 1, ScaleGui.get(81) - 2, ScaleGui.get(23) - 2, 0x101E48, 1);
                    GuiDrawUtils.drawCenteredStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, 15), "У вас: " + caseClient.getAmount(), xPosition + ScaleGui.get(6) + ScaleGui.get(81) / 2.0F, yStart + ScaleGui.get(3), 1.0f, 0xffffff);
                    yStart += ScaleGui.get(28);
                }

                // The discount badge appears only for a positive discount, shown as for example
                // "-15%".
                if (caseClient.getCaseItem().getDiscount() > 0) {
                    // Скидка
                    GuiUtils.drawRectS(xPosition + ScaleGui.get(6), yStart, ScaleGui.get(72), ScaleGui.get(30), 0x192B62, 1);
                    GuiUtils.drawRectS(xPosition + ScaleGui.get(6) + 1, yStart + 1, ScaleGui.get(72) - 2, ScaleGui.get(30) - 2, 0x101E48, 1);
                    GuiDrawUtils.drawCenteredStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, 15), "-" + caseClient.getCaseItem().getDiscount() + "%", xPosition + ScaleGui.get(6) + ScaleGui.get(72) / 2.0F, yStart + ScaleGui.get(6), 1.0f, 0xffffff);
                    yStart += ScaleGui.get(28);
                }

                //Отрисовка фона кейса
                GuiUtils.drawImage(textureButtonCase, xPosition, yPosition, width, height, 1);

                //Отрисовка названия кейса и стоимости
                FontContainer fontContainer = FontAPI.getFontContainer(ResourceVariables.sansRegular, 19);

                // Отрисовка названия
                GuiDrawUtils.drawCenteredStringNoXYScale(fontContainer, caseClient.getCaseItem().getName(), xPosition + (width / 2f), yPosition + ScaleGui.get(175), 1.0F, 0xffffff);

                // Отрисовка стоимости
                float xPos = xPosition + (width / 2f) - ScaleGui.get(10);
                String priceText = String.valueOf(caseClient.getCaseItem().getCurrentPriceClient());
                // The width is measured with the same size-19 font that draws the price, so the
                // icon offset matches the rendered text.
                float priceWidth = fontContainer.width(priceText);
                GuiDrawUtils.drawCenteredStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, 19), priceText, xPos, yPosition + ScaleGui.get(203), 1.0F, 0xF0C000);
                // The price is centred on xPos, 10 scaled units left of the tile centre, so its
                // right edge is at xPos + priceWidth/2, and the coin starts there; for a text 40
                // wide, the icon starts 20 to the right of xPos.
                GuiUtils.drawImageNew(ResourceVariables.iconAlaCoin, xPos + (priceWidth / 2f), yPosition + ScaleGui.get(198), ScaleGui.get(31), ScaleGui.get(30), 1D);
            }
        }
    }

    @Override
    protected void updateAnimation(boolean hovered) {

        // The fill fades in only while the button is neither hovered nor active, so an active
        // button keeps the faded look of a hovered one.
        if (!hovered && !active) {
            // The value moves by a tenth of the animation speed per frame and is clamped to [0,1];
            // at a speed of 1 a full fade takes 10 frames.
            animAlfa += (AnimationHelper.getAnimationSpeed() * 0.1f);
            if (animAlfa > 1) {
                animAlfa = 1;
            }
        } else {
            animAlfa -= (AnimationHelper.getAnimationSpeed() * 0.1f);
            if (animAlfa < 0) {
                animAlfa = 0;
            }
        }
    }

    @Override
    protected void drawText() {
        super.drawText();
    }

    public CaseClient getCaseClient() {
        return caseClient;
    }

    public void setCaseClient(CaseClient caseClient) {
        this.caseClient = caseClient;
    }
}
