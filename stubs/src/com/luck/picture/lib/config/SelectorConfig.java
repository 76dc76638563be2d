// Stand-in for PictureSelector (com.luck.picture.lib): the settings of one picker run, as handed to the
// select-limit listener.
package com.luck.picture.lib.config;

public class SelectorConfig {
    public int chooseMode = SelectMimeType.TYPE_IMAGE;
    public int selectionMode = SelectModeConfig.MULTIPLE;
    public int maxSelectNum = 9;
    public boolean isDisplayCamera = true;
}
