/*
 * Registers PuppyGirlRenderer for the puppy girl entity type on the client.
 */
package braroto;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public class EverfaithPuppyGuardianClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(EverfaithPuppyGuardian.PUPPY_GIRL, PuppyGirlRenderer::new);
    }
}
