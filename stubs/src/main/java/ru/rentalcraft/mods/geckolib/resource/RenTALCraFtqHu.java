// Stand-in for the other mod's (a Geckolib add-on) resource class, whose static Gson GeckolibProbe reads.
package ru.rentalcraft.mods.geckolib.resource;

import com.google.gson.Gson;

public class RenTALCraFtqHu {
    private static final Gson rEntalCRafTunQ = new Gson();
}
