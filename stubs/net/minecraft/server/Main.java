// Stand-in.
package net.minecraft.server;

import com.google.gson.*;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.InputStreamReader;
import java.util.Scanner;

import net.fabricmc.api.*;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.*;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

public class Main {
    private static final CommandDispatcher<CommandSourceStack> COMMANDS = new CommandDispatcher<>();

    /**
     * Unlike the game's server Main, which boots a dedicated server, this one loads the mod and
     * joins one player at 0,64,0. It then runs each typed line as a command and ticks the level
     * once per line.
     */
    public static void main(String[] args) throws Exception {
        start();
        JsonObject lang = readJson("/assets/everfaith-puppy-guardian-xbyver3s/lang/en_us.json");
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level);
        player.teleportTo(0, 64, 0);
        join(player);
        Scanner input = new Scanner(System.in);
        while (true) {
            player.messages.forEach(message -> System.out.println(lang.get(message.key()).getAsString()));
            player.messages.clear();
            if (!input.hasNextLine()) {
                return;
            }
            try {
                run(player, input.nextLine().replaceFirst("^/", ""));
            } catch (CommandSyntaxException e) {
                System.out.println(e.getMessage());
            }
            level.tick();
        }
    }

    public static void start() throws ReflectiveOperationException {
        JsonObject entrypoints = readJson("/fabric.mod.json").getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
        }
        CommandRegistrationCallback.EVENT.invoker().register(COMMANDS, null, null);
    }

    public static int run(ServerPlayer player, String command) throws CommandSyntaxException {
        return COMMANDS.execute(command, new CommandSourceStack(player));
    }

    public static void join(ServerPlayer player) {
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new ServerGamePacketListenerImpl(player), null, null);
    }

    public static JsonObject readJson(String resource) {
        return JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream(resource))).getAsJsonObject();
    }
}
