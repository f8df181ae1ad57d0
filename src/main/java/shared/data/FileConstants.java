/*
 * Holds the shared string names the programs use for folders, bundled resources, data file name
 * pieces, program jars and the download base address. Classes pick them up by implementing the
 * interface, as both Starter classes do, so the names are used unqualified. Every field is a
 * compile-time constant except URL_GITHUB, which is read from the environment when the interface
 * is initialized.
 */
package shared.data;

public interface FileConstants {

    /**
     * Folder names are single path segments. Several values repeat (set, piece, rarity, hero), so
     * two constants can hold equal strings and only their names tell them apart.
     */
    public static final String FILE_FOLDER_OPTIMIZER = "wor_optimizer";
    public static final String FILE_FOLDER_IMAGE = "image";
    public static final String FILE_FOLDER_PROGRAM = "program";
    public static final String FILE_FOLDER_SETTING = "setting";
    public static final String FILE_FOLDER_ICONS_FACTIONS = "factions";
    public static final String FILE_FOLDER_ICONS_HEROES = "heroes";
    public static final String FILE_FOLDER_ICONS_GEAR_SETS = "gear_sets";
    public static final String FILE_FOLDER_ICONS_GEAR_TYPES = "gear_types";
    public static final String FILE_FOLDER_ICONS_CLASSES = "classes";
    public static final String FILE_FOLDER_ICONS_RARITIES = "hero_rarities";
    public static final String FILE_FOLDER_IMAGE_GEAR = "gear";
    public static final String FILE_FOLDER_IMAGE_HERO = "hero";
    public static final String FILE_FOLDER_IMAGE_GEAR_TYPE = "type";
    public static final String FILE_FOLDER_IMAGE_GEAR_RARITY = "rarity";
    public static final String FILE_FOLDER_IMAGE_GEAR_SET = "set";
    public static final String FILE_FOLDER_IMAGE_GEAR_SET_LEFT = "left";
    /**
     * FILE_FOLDER_IMAGE_GEAR_SET, this one and FILE_FOLDER_IMAGE_GEAR_SET_RIGHT_SET all hold set;
     * only their names differ.
     */
    public static final String FILE_FOLDER_IMAGE_GEAR_SET_LEFT_SET = "set";
    public static final String FILE_FOLDER_IMAGE_GEAR_SET_LEFT_PIECE = "piece";
    public static final String FILE_FOLDER_IMAGE_GEAR_SET_RIGHT = "right";
    public static final String FILE_FOLDER_IMAGE_GEAR_SET_RIGHT_SET = "set";
    public static final String FILE_FOLDER_IMAGE_GEAR_SET_RIGHT_PIECE = "piece";
    public static final String FILE_FOLDER_IMAGE_HERO_CLASS = "class";
    public static final String FILE_FOLDER_IMAGE_HERO_FACTION = "faction";
    public static final String FILE_FOLDER_IMAGE_HERO_PORTRAIT = "portrait";
    public static final String FILE_FOLDER_IMAGE_HERO_RARITY = "rarity";
    public static final String FILE_FOLDER_DATA = "data";
    public static final String FILE_FOLDER_DATA_HERO = "hero";
    public static final String FILE_FOLDER_DATA_GEAR_PIECE = "piece";

    /**
     * Some RESOURCE_ names match FILE_ names in value, such as lock_locked_gear.png in both
     * RESOURCE_FILE_IMAGE_LOCK_LOCKED_GEAR and FILE_ICON_LOCK_LOCKED_GEAR. They are separate
     * constants, so editing one leaves the other unchanged.
     */
    public static final String RESOURCE_FOLDER_IMAGE = "image";
    public static final String RESOURCE_FOLDER_IMAGE_TAB = "tab";
    public static final String RESOURCE_FOLDER_IMAGE_TAB_MAINFRAME = "mainframe";
    public static final String RESOURCE_FILE_IMAGE_OPTIMIZER = "optimizer.png";
    public static final String RESOURCE_FILE_IMAGE_LOCK_LOCKED_GEAR = "lock_locked_gear.png";
    public static final String RESOURCE_FILE_IMAGE_LOCK_UNLOCKED_TAB = "lock_unlocked_tab.png";
    public static final String RESOURCE_FILE_IMAGE_TAB_MAINFRAME_PREFIX = "tab_";

    public static final String FILE_TXT_SETTING_LOCKED = "locked.txt";
    /**
     * Prefix and postfix pairs frame a key: for a key k, FILE_DATA_HERO_PREFIX + k +
     * FILE_DATA_HERO_POSTFIX is hero_k.txt, and the gear piece pair gives piece_k.txt.
     */
    public static final String FILE_DATA_HERO_PREFIX = "hero_";
    public static final String FILE_DATA_HERO_POSTFIX = ".txt";
    public static final String FILE_DATA_GEAR_PIECE_PREFIX = "piece_";
    public static final String FILE_DATA_GEAR_PIECE_POSTFIX = ".txt";

    public static final String FILE_ICON_OPTIMIZER = "program.png";
    public static final String FILE_ICON_LOCK_LOCKED_GEAR = "lock_locked_gear.png";
    public static final String FILE_ICON_LOCK_UNLOCKED_TAB = "lock_unlocked_tab.png";
    public static final String FILE_ICON_TAB_PREFIX = "tab_";
    public static final String FILE_ICON_FACTION_PREFIX = "faction_";
    public static final String FILE_ICON_CLASS_PREFIX = "class_";
    public static final String FILE_ICON_RARITY_PREFIX = "rarity_";
    public static final String FILE_IMAGE_HERO_RARITY_FRAME_PREFIX = "rarity_frame_";
    public static final String FILE_IMAGE_HERO_RARITY_BACKGROUND_PREFIX = "rarity_background_";
    public static final String FILE_IMAGE_GEAR_TYPE_PREFIX = "type_";
    /**
     * Only gear types have a .png postfix constant here; the other icon and image prefixes carry
     * no extension of their own.
     */
    public static final String FILE_IMAGE_GEAR_TYPE_POSTFIX = ".png";
    public static final String FILE_ICON_WEAPON_PREFIX = "weapon_";
    public static final String FILE_ICON_BREAST_PREFIX = "breast_";
    public static final String FILE_ICON_RING_PREFIX = "ring_";
    public static final String FILE_ICON_AMULET_PREFIX = "amulet_";
    public static final String FILE_ICON_BANGLE_PREFIX = "bangle_";
    public static final String FILE_ICON_GEAR_TYPE_WEAPON = "weapon.png";
    public static final String FILE_ICON_GEAR_TYPE_BREAST = "breast.png";
    public static final String FILE_ICON_GEAR_TYPE_BANGLE = "bangle.png";
    public static final String FILE_ICON_GEAR_TYPE_AMULET = "amulet.png";
    public static final String FILE_ICON_GEAR_TYPE_RING = "ring.png";

    /**
     * The optimizer jar name is what the launcher Starter starts. The launcher jar name is both
     * the local file name the starter Starter writes and the last segment of the remote address it
     * downloads from.
     */
    public static final String FILE_PROGRAM_OPTIMIZER = "optimizer.jar";
    public static final String FILE_PROGRAM_LAUNCHER = "launcher.jar";

    /**
     * This is read once, when the interface is initialized: it is the URL_GITHUB environment
     * variable if set, otherwise a built-in default. The starter Starter appends paths beginning
     * with a slash, so a value ending in a slash would produce a double slash in the joined
     * addresses.
     */
    public static final String URL_GITHUB = System.getenv().getOrDefault("URL_GITHUB", "https://files.example/app");

}
