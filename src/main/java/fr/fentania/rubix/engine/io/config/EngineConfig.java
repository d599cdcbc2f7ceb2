package fr.fentania.rubix.engine.io.config;

import fr.fentania.rubix.api.io.config.ConfigYML;
import fr.fentania.rubix.engine.Rubix;

import java.nio.file.Path;

/**
 * Engine settings read from engine.yml: module switches, the first-join event switch and i18n
 * options.
 */
public class EngineConfig extends ConfigYML {

    //##################################### CONSTRUCTOR ######################################

    /**
     * Constructor
     *
     * @param path of config
     */
    public EngineConfig(Path path) {
        // The argument is a directory and engine.yml is resolved inside it. load() runs here, so a
        // constructed instance is already populated.
        super(path.resolve("engine.yml"), Rubix.getLogs());
        load();
    }


    //##################################### METHODS ######################################

    @Override
    protected void onPostLoad() {
        // Every module defaults to off and first-join announcements default to on.
        addDefaultSave("module.chat", false);
        addDefaultSave("module.core", false);
        addDefaultSave("module.plugin", false);
        addDefaultSave("module.secure", false);
        addDefaultSave("module.world", false);

        addDefaultSave("event.firstjoin", true);

        addDefaultSave("i18n.lang", "en_US");
        addDefaultSave("i18n.generate", false);

    }

    @Override
    public String getName() {
        return "Config - Engine";
    }

    /**
     * Return true if the given entry is enabled in config
     *
     * @param path of variable in engine.yml
     * @return true or false
     */
    public boolean isEnable(String path) {
        // An absent entry reads as false, so an unknown path never enables anything.
        return this.config.getBoolean(path, false);
    }

    /**
     * Return selected language
     *
     * @return string lang
     */
    public String getLang() {
        // The fallback repeats the default written above, so the result is the same whether or not
        // the default has been saved yet.
        return this.config.getString("i18n.lang", "en_US");
    }

    /**
     * Return whether language files must be generated
     *
     * @return true or false
     */
    public boolean isGenerate() {
        return this.config.getBoolean("i18n.generate", false);
    }

    public void setGenerate(boolean value) {
        this.config.set("i18n.generate", value);
        this.save = !value;
    }


}
