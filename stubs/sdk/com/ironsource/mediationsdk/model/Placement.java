// Stand-in for the IronSource mediation SDK (not served by any registry): the placement
// handed to the rewarded video callbacks; the app reads nothing from it.
package com.ironsource.mediationsdk.model;

public class Placement {
}
