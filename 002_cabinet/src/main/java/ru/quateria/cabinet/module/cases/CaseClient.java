/*
 * Wraps a Case with an amount and builds its GUI texture location only when first needed.
 * getCaseTexture creates the ResourceLocation from the case's texture key on the first call and
 * caches it in a transient field, which keeps it out of serialization. getTexture returns only
 * that cached field, so it is null until getCaseTexture has run.
 */
package ru.quateria.cabinet.module.cases;

import net.minecraft.util.ResourceLocation;

public class CaseClient {

    private Case caseItem;
    private int amount;
    private transient ResourceLocation texture;

    public ResourceLocation getCaseTexture(){
        if (texture == null){
            // A texture key of box maps to cabinet:textures/gui/cases/box.png.
            texture = new ResourceLocation("cabinet", String.format("textures/gui/cases/%s.png", caseItem.getTexture()));
        }
        return texture;
    }

    public CaseClient(Case caseItem) {
        this.caseItem = caseItem;
    }

    public Case getCaseItem() {
        return caseItem;
    }

    public int getAmount() {
        return amount;
    }

    public ResourceLocation getTexture() {
        return texture;
    }

    public void setCaseItem(Case caseItem) {
        this.caseItem = caseItem;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setTexture(ResourceLocation texture) {
        this.texture = texture;
    }

    public CaseClient() {
    }
}
