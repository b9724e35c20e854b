package guest;

import video.dating.model.VideoDatingGuestInfo;

/**
 * A seat's guest as the party's seat grid shows it, read from the room model's guest record: the
 * score is the guest's amount, the contributor the top contributor. The score state is 1 for the
 * MVP (the cap shows), 2 for a guest in danger of elimination and 0 otherwise.
 */
public class GuestInfo {
    private final VideoDatingGuestInfo info;

    public GuestInfo(VideoDatingGuestInfo info) {
        this.info = info;
    }

    public long getUid() {
        return info.getUid();
    }

    public int getPosition() {
        return info.getPosition();
    }

    public long getScore() {
        return info.getAmount();
    }

    public long getContributorUid() {
        return info.getTopContributorUid();
    }

    public String getContributorName() {
        return info.getTopContributorAvatar();
    }

    public int getScoreState() {
        if (info.getHasMvp() && info.getMvp() == 1) {
            return 1;
        }
        return info.getDeadStatus() > 0 ? 2 : 0;
    }

    public String getProvince() {
        return info.getProvince();
    }

    public String getCity() {
        return info.getCity();
    }

    public CapInfo getCapInfo() {
        return info.getVideoCapInfo() == null ? null : new CapInfo(info.getVideoCapInfo());
    }

    @Override
    public String toString() {
        return "GuestInfo{" + info + '}';
    }
}
